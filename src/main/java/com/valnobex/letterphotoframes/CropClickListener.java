/*
 * Passes the photo Uri from the "imgurl" extra to the cropper library through CropImage.activity.
 * The answer returns to ChooseActivity, which then opens CropView.
 */
package com.valnobex.letterphotoframes;

import android.net.Uri;
import android.view.View;

/** Crop button: the photo that the screen was given goes to the cropper; its answer opens CropView. */
public class CropClickListener implements View.OnClickListener {
	final ChooseActivity activity;

	public CropClickListener(ChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// imgurl must be set by whatever opened ChooseActivity.
		Uri photo = activity.getIntent().getParcelableExtra("imgurl");
		com.theartofdev.edmodo.cropper.CropImage.activity(photo).a(com.theartofdev.edmodo.cropper.q.ON)
				.a(com.theartofdev.edmodo.cropper.u.CENTER_INSIDE).a(600,600).a(false).a(activity);
	}
}
