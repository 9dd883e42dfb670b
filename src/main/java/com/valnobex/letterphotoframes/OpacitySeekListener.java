/*
 * Divides the bar's progress by 255, so a bar running from 0 to 255 spans fully clear to fully
 * opaque.
 */
package com.valnobex.letterphotoframes;

import android.widget.SeekBar;

/** Opacity bar: the current text's opacity, 0 to 255. */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final StickerAndTextViewActivity activity;

	public OpacitySeekListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The bar can move while no text exists; then nothing changes.
		if (activity.currentText != null) {
			// The float divisor matters: 128 / 255f is about 0.50, while the integer 128 / 255
			// would be 0.
			activity.currentText.setAlpha(progress / 255f);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
