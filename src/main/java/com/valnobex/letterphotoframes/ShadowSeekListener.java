/*
 * Stores the radius on the screen and applies it to the current text, together with the screen's
 * current shadowColor.
 */
package com.valnobex.letterphotoframes;

import android.widget.SeekBar;

/** Shadow bar: the current text's shadow radius, in the picked shadow colour. */
public class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
	final StickerAndTextViewActivity activity;

	public ShadowSeekListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Stored even when no current text exists; only the apply step is guarded.
		activity.shadowRadius = progress;
		if (activity.currentText != null) {
			activity.currentText.setShadow(activity.shadowColor, progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
