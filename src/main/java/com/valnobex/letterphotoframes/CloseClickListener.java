/*
 * Finishes CropView without cutting or saving; SomeView.points is left as it is.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Close button: leaves the cut-out screen. */
public class CloseClickListener implements View.OnClickListener {
	final CropView activity;

	public CloseClickListener(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
