/*
 * Adds textSizeStep to the current text's size; currentText must be set when the button is tapped.
 */
package com.valnobex.letterphotoframes;

import android.util.TypedValue;
import android.view.View;

/** Size button: makes the current text textSizeStep pixels larger. */
public class TextSizeButtonListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public TextSizeButtonListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// getTextSize returns pixels, so the new size is set in pixels too; the default sp unit
		// would scale it a second time.
		activity.currentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				activity.currentText.getTextSize() + activity.textSizeStep);
	}
}
