/*
 * Binds alignLayout and alignButton to PanelButtonListener's open-one-panel behaviour.
 */
package com.valnobex.letterphotoframes;

/** Align button: alignment, bold and underline. */
public class AlignButtonListener extends PanelButtonListener {

	public AlignButtonListener(StickerAndTextViewActivity activity) {
		super(activity, activity.alignLayout, activity.alignButton);
	}
}
