/*
 * Colour panel toggle from PanelButtonListener, plus the opacity bar.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Colour button: the colour swatches and the opacity bar. */
public class ColorButtonListener extends PanelButtonListener {

	public ColorButtonListener(StickerAndTextViewActivity activity) {
		super(activity, activity.colorLayout, activity.colorButton);
	}

	@Override
	public void onClick(View view) {
		// The bar is shown after every tap, including a tap that closes the panel.
		super.onClick(view);
		activity.opacitySeekBar.setVisibility(View.VISIBLE);
	}
}
