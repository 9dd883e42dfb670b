/*
 * Listens to two views. A tap on fontButton toggles fontLayout like the other panels, and a tap on
 * font_list opens FontCategory_withText for a result with request code 102.
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.view.View;

/** Font button: the inline font strip, whose first entry opens the whole font list. */
public class FontButtonListener extends PanelButtonListener {

	public FontButtonListener(StickerAndTextViewActivity activity) {
		super(activity, activity.fontLayout, activity.fontButton);
		// font_list must exist in the screen's layout, or this registration throws.
		activity.findViewById(R.id.font_list).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.font_list) {
			activity.startActivityForResult(new Intent(activity, FontCategory_withText.class), 102);
		} else {
			super.onClick(view);
		}
	}
}
