/*
 * Forwards the save bar's tap to CropView.saveImage, passing no view or state.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Save bar: saves the shown cut-out and hands it on. */
public class DoneLayoutClickListener implements View.OnClickListener {
	final CropView activity;

	public DoneLayoutClickListener(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveImage();
	}
}
