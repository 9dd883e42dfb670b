/*
 * Shared setup for the text-and-sticker tests. Each test gets emptied storage and a fresh screen
 * on a made picture, plus click and touch helpers that act on its views.
 */
package com.valnobex.letterphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;

/** The text-and-sticker screen, opened on a made 320x470 picture as CropView's save opens it. */
abstract class TextScreenBase {
	StickerAndTextViewActivity screen;

	@Before
	public void open() throws Exception {
		Pictures.emptyStorage();
		Intent intent = new Intent().putExtra("imageToShare-uri", Pictures.saved(Pictures.context(), "cut.png", 320, 470).toString());
		screen = Robolectric.buildActivity(StickerAndTextViewActivity.class, intent).setup().get();
	}

	void click(int id) {
		screen.findViewById(id).performClick();
		// Idling the main looper runs whatever the click posted before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The event goes straight to the given view, with coordinates in that view's own space.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
