/*
 * Binds shadowColorLayout and shadowButton to PanelButtonListener's open-one-panel behaviour.
 */
package com.valnobex.letterphotoframes;

/** Shadow button: the shadow colours and the shadow radius bar. */
public class ShadowButtonListener extends PanelButtonListener {

	public ShadowButtonListener(StickerAndTextViewActivity activity) {
		super(activity, activity.shadowColorLayout, activity.shadowButton);
	}
}
