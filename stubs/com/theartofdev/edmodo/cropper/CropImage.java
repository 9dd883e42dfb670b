/*
 * Image cropper replacement (stubs/): a small working stand-in for the cropper library, with
 * only the members the app calls. activity(uri)...a(activity) starts CropImageActivity for
 * request 203; getActivityResult reads its answer.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
	public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
	public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
	static final String ERROR = "cropError";

	private CropImage() {
	}

	public static Builder activity(Uri source) {
		return new Builder(source);
	}

	/** The outcome of the crop that answered with data, or null when there is none. */
	public static j getActivityResult(Intent data) {
		if (data == null) {
			return null;
		}
		return new j(data.getData(), (Exception) data.getSerializableExtra(ERROR));
	}

	/** Collects the options of one crop and starts it. */
	public static final class Builder {
		private final Intent intent = new Intent();

		Builder(Uri source) {
			intent.setData(source);
		}

		public Builder a(q guidelines) {
			intent.putExtra("guidelines", guidelines);
			return this;
		}

		public Builder a(u scaleType) {
			intent.putExtra("scaleType", scaleType);
			return this;
		}

		/** The crop window's ratio, width to height. */
		public Builder a(int aspectRatioX, int aspectRatioY) {
			// A ratio of zero or less is let through here, whereas the library refuses it when the
			// crop is started.
			intent.putExtra(CropImageActivity.ASPECT_X, aspectRatioX);
			intent.putExtra(CropImageActivity.ASPECT_Y, aspectRatioY);
			return this;
		}

		public Builder a(boolean autoZoom) {
			intent.putExtra("autoZoom", autoZoom);
			return this;
		}

		public void a(Activity activity) {
			intent.setClass(activity, CropImageActivity.class);
			activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
		}
	}
}
