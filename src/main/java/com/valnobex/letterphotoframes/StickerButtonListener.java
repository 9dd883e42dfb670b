/*
 * Only makes stickerScrollView visible; this listener never hides it.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Stickers button: shows the sticker picker. */
public class StickerButtonListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public StickerButtonListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.stickerScrollView.setVisibility(View.VISIBLE);
	}
}
