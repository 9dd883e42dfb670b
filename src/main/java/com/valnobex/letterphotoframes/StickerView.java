/*
 * Vertical LinearLayout with an ImageView above a TextView, centred horizontally. The setters pass
 * straight to the matching child, and setControlItemsHidden1 shows or clears the control_frame
 * background that marks the current sticker.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A sticker on the canvas: a picture over a line of text, framed once it is touched. */
public class StickerView extends LinearLayout {
	final ImageView image;
	final TextView text;

	public StickerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		image = new ImageView(context);
		text = new TextView(context);
		addView(image);
		addView(text);
	}

	public void setText(CharSequence value) {
		text.setText(value);
	}

	public void setTextSize(float size) {
		text.setTextSize(size);
	}

	public void setTextColor(int color) {
		text.setTextColor(color);
	}

	public void setImageDrawable(Drawable drawable) {
		image.setImageDrawable(drawable);
	}

	public void setControlItemsHidden1(boolean hidden) {
		// Resource 0 removes the background, so hidden means no frame.
		setBackgroundResource(hidden ? 0 : R.drawable.control_frame);
	}
}
