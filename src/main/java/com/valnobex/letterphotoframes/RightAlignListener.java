/*
 * Hands the tapped right button to apply_format, which the centre, left, bold and underline
 * buttons also call.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Right button: aligns the current text right. */
public class RightAlignListener implements View.OnClickListener {
	final StickerAndTextViewActivity activity;

	public RightAlignListener(StickerAndTextViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.apply_format(view);
	}
}
