/*
 * Hands the tapped left button to apply_format, the formatting entry point that all these buttons
 * share.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Left button: aligns the current text left. */
public class LeftAlignListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public LeftAlignListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.apply_format(view);
	}
}
