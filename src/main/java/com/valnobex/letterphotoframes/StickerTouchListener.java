/*
 * Sticker counterpart of TextEditorView.onTouchEvent. A down on a different sticker moves the
 * frame to it, and TextEditorView.drag then moves the sticker. Unlike the text version, it leaves
 * previousText and the current text alone.
 */
package com.valnobex.letterphotoframes;

import android.view.MotionEvent;
import android.view.View;

/** Touching a sticker makes it the current one; dragging moves it. */
public class StickerTouchListener implements View.OnTouchListener {
	final StickerAndTextViewActivity activity;
	final float[] lastTouch = new float[2];

	public StickerTouchListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && activity.currentSticker != view) {
			if (activity.currentSticker != null) {
				activity.currentSticker.setControlItemsHidden1(true);
			}
			// Attach this listener only to StickerViews, or the cast fails.
			activity.currentSticker = (StickerView) view;
			activity.stickerMode = true;
			activity.currentSticker.setControlItemsHidden1(false);
		}
		return TextEditorView.drag(view, event, lastTouch);
	}
}
