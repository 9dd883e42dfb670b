/*
 * Hands the tapped underline button to apply_format, the entry point shared with the bold and
 * align buttons.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Underline button: turns underlining on and off for the current text. */
public class UnderlineListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public UnderlineListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.apply_format(view);
	}
}
