/*
 * Rotates the picture, then reuses ResetClickListener so that the old outline, drawn on the
 * unrotated picture, is dropped.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/**
 * Rotate button: turns the picture a quarter turn and starts the outline again. The rotation is
 * kept in ChooseOption.menuState, which CropView applies to the next picture it opens.
 */
public class RotateClickListener extends ResetClickListener {

	public RotateClickListener(CropView activity) {
		super(activity);
	}

	@Override
	public void onClick(View view) {
		// Wraps after four taps: 270 + 90 gives 0, not 360.
		ChooseOption.menuState = (ChooseOption.menuState + 90) % 360;
		CropView.displayBitmap = CropView.rotateBitmap(CropView.displayBitmap, 90);
		super.onClick(view);
	}
}
