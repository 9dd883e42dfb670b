/*
 * Static slot that TextEditorView.onTouchEvent reads; set it before any text is touched.
 */
package com.valnobex.letterphotoframes;

/** The open text-and-sticker screen, for the canvas items that select themselves on it. */
public class ActivityHolder {
	public static StickerAndTextViewActivity activity;
}
