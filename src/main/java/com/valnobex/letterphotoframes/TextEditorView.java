/*
 * Movable TextView that selects itself on touch through ActivityHolder.activity and follows the
 * finger. The text screen's controls set its frame, font, shadow, alignment and underline.
 * StickerTouchListener reuses the static drag method.
 */
package com.valnobex.letterphotoframes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A text item on the canvas. Touching it makes it the screen's current text, and dragging moves
 * it. Its dashed frame is the control shown while it is selected.
 */
public class TextEditorView extends TextView {
	/**
	 * Only setFontType updates this; setTypeface calls made elsewhere leave it unchanged.
	 */
	Typeface fontType = Typeface.DEFAULT;
	final float[] lastTouch = new float[2];

	public TextEditorView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
		setTextSize(30);
		setPadding(12, 6, 12, 6);
		// A new text starts framed, as the selected item.
		setControlItemsHidden(false);
	}

	public void setFontType(Typeface typeface) {
		fontType = typeface;
		setTypeface(typeface);
	}

	public Typeface getFontType() {
		return fontType;
	}

	public void setShadow(int color, int radius) {
		// Fixed 2,2 offset; a radius of 0 removes the shadow layer.
		setShadowLayer(radius, 2, 2, color);
	}

	public void setText_Allignment(int gravity) {
		setGravity(gravity);
	}

	public void toggleUnderline() {
		// XOR flips only the underline bit, so two calls restore the original flags.
		setPaintFlags(getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
	}

	public void setControlItemsHidden(boolean hidden) {
		setBackgroundResource(hidden ? 0 : R.drawable.control_frame);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		StickerAndTextViewActivity activity = ActivityHolder.activity;
		// Selection changes only on a down over a text that isn't current, so repeat touches don't
		// overwrite previousText.
		if (event.getAction() == MotionEvent.ACTION_DOWN && activity.currentText != this) {
			if (activity.currentText != null) {
				activity.currentText.setControlItemsHidden(true);
			}
			activity.previousText = activity.currentText;
			activity.currentText = this;
			activity.textMode = true;
			setControlItemsHidden(false);
		}
		// Returning true keeps the move events of this gesture coming to this view.
		return drag(this, event, lastTouch);
	}

	/** Moves the view with the finger; last holds the previous touch point between calls. */
	static boolean drag(View view, MotionEvent event, float[] last) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Raw screen coordinates give the finger's own motion, unaffected by the view moving
			// under it. For example, last (100,200) and now (110,195) move the view 10 right and 5
			// up.
			view.setX(view.getX() + event.getRawX() - last[0]);
			view.setY(view.getY() + event.getRawY() - last[1]);
		}
		// Recorded on every event, so a down sets the start point before any move.
		last[0] = event.getRawX();
		last[1] = event.getRawY();
		return true;
	}
}
