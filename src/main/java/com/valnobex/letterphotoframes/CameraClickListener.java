/*
 * Forwards the camera button's click, with its view, to ChooseOption.openCamera.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Camera button: takes a photo through openCamera. */
public class CameraClickListener implements View.OnClickListener {
	final ChooseOption activity;

	public CameraClickListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.openCamera(view);
	}
}
