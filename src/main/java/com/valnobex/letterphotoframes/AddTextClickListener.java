/*
 * Builds a TextEditorView, centres it on canvasLayout, makes it the screen's current text and
 * opens the words dialog. The old current text and sticker lose their frames first, so only the
 * new text is framed.
 */
package com.valnobex.letterphotoframes;

import android.widget.RelativeLayout;
import android.view.View;

/** Text button: a new text joins the canvas as the current text, and its words are asked for. */
public class AddTextClickListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public AddTextClickListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.textMode) {
			activity.currentText.setControlItemsHidden(true);
		}
		if (activity.stickerMode) {
			activity.currentSticker.setControlItemsHidden1(true);
		}
		TextEditorView text = new TextEditorView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		activity.canvasLayout.addView(text, params);
		// The item being replaced is kept as previousText before currentText moves on.
		activity.previousText = activity.currentText;
		activity.currentText = text;
		activity.textMode = true;
		text.setAlpha(activity.defaultOpacity / 255f);
		// currentText already points at the new text, so the bar's change callback applies this
		// opacity to the new text and not to the old one.
		activity.opacitySeekBar.setProgress(activity.defaultOpacity);
		activity.modifyTextLayout.setVisibility(View.VISIBLE);
		activity.showAlertDialog();
	}
}
