/*
 * Image cropper replacement (stubs/): the crop itself, with no crop screen. It reads the source
 * through the ContentResolver, cuts the largest centred window of the requested ratio, writes it
 * as PNG into the cache folder and answers RESULT_OK with the file's Uri; a source that can't be
 * read or written answers 204 with the error.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
	static final String ASPECT_X = "aspectRatioX";
	static final String ASPECT_Y = "aspectRatioY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent answer = new Intent();
		try {
			answer.setData(crop(getIntent()));
			setResult(RESULT_OK, answer);
		} catch (Exception e) {
			answer.putExtra(CropImage.ERROR, e);
			setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, answer);
		}
		finish();
	}

	private Uri crop(Intent request) throws IOException {
		Bitmap source;
		InputStream in = getContentResolver().openInputStream(request.getData());
		try {
			source = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (source == null) {
			throw new IOException("not a picture: " + request.getData());
		}
		int width = source.getWidth();
		int height = source.getHeight();
		// With no ratio in the request, the picture's own size serves as the ratio, so the picture
		// is kept whole. The library instead shows a crop window that the user moves.
		int ratioX = request.getIntExtra(ASPECT_X, width);
		int ratioY = request.getIntExtra(ASPECT_Y, height);
		if ((long) width * ratioY > (long) height * ratioX) {
			width = (int) ((long) height * ratioX / ratioY);
		} else {
			height = (int) ((long) width * ratioY / ratioX);
		}
		Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
				(source.getHeight() - height) / 2, width, height);
		File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
		OutputStream out = new FileOutputStream(file);
		try {
			cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return Uri.fromFile(file);
	}
}
