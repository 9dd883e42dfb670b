/*
 * Hands the tapped bold button to apply_format, the same call the align and underline buttons
 * make.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Bold button: turns bold on and off for the current text. */
public class BoldListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public BoldListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.apply_format(view);
	}
}
