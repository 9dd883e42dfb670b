/*
 * Hands the tapped centre button to apply_format, which the other format buttons also call with
 * their own view.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Centre button: centres the current text. */
public class CenterAlignListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public CenterAlignListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.apply_format(view);
	}
}
