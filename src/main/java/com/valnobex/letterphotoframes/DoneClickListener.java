/*
 * Cuts the picture along the outline with cropImage(true), then shows rootLayout, which
 * ResetClickListener hides again.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Done button: keeps what lies inside the outline and shows it. */
public class DoneClickListener implements View.OnClickListener {
	final CropView activity;

	public DoneClickListener(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cropImage(true);
		activity.rootLayout.setVisibility(View.VISIBLE);
	}
}
