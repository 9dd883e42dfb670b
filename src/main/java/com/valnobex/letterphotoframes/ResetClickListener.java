/*
 * Both cleared values are static, so they outlive the view. Hiding rootLayout undoes
 * DoneClickListener before setupCropView lays out the crop area again.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Reset button: clears the outline and the cut result and lays out the crop area anew. */
public class ResetClickListener implements View.OnClickListener {
	final CropView activity;

	public ResetClickListener(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SomeView.points.clear();
		CropView.croppedBitmap = null;
		activity.rootLayout.setVisibility(View.INVISIBLE);
		activity.setupCropView();
	}
}
