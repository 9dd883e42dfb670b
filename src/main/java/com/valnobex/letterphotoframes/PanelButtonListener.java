/*
 * Shared base for the colour, shadow, align and font buttons. Each subclass passes its panel and
 * button. A tap hides all four panels and clears all four highlights, then reopens its own panel
 * unless that panel was already open.
 */
package com.valnobex.letterphotoframes;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

/**
 * A text control that opens its own panel: the other panels close and its button is lit. A
 * second tap on the button closes the panel again.
 */
public abstract class PanelButtonListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;
	final View panel;
	final ImageButton button;

	PanelButtonListener(StickerAndTextViewActivity activity, View panel, ImageButton button) {
		this.activity = activity;
		this.panel = panel;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// Read before the loop, because the loop hides this panel too and every tap would then
		// count as an open. For example, colour open and tapped again gives false, so all panels
		// stay closed.
		boolean open = panel.getVisibility() != View.VISIBLE;
		for (View other : new View[] { activity.colorLayout, activity.shadowColorLayout, activity.alignLayout, activity.fontLayout }) {
			other.setVisibility(View.GONE);
		}
		for (ImageButton other : new ImageButton[] { activity.colorButton, activity.shadowButton, activity.alignButton, activity.fontButton }) {
			other.setBackgroundColor(Color.TRANSPARENT);
		}
		if (open) {
			panel.setVisibility(View.VISIBLE);
			button.setBackgroundColor(0x99ffeb3b);
		}
	}
}
