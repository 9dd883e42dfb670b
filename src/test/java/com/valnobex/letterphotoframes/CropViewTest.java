/*
 * Drives the free-hand cut-out screen through Robolectric. Each test builds a fresh CropView on a
 * made picture and draws an outline by sending touch events to its topmost outline view. It then
 * presses the screen's buttons and checks what the screen leaves in the static croppedBitmap,
 * displayBitmap, SomeView.points and ChooseOption.menuState. The main looper is idled wherever the
 * screen posts work after a click.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The free-hand cut-out screen, on a 600x800 picture shown at 320x427. */
@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
	CropView screen;

	@Before
	public void open() throws Exception {
		// Storage, the menu angle and the outline points are static, so they are cleared before
		// the screen is built; otherwise one test's outline or rotation would reach the next.
		Pictures.emptyStorage();
		ChooseOption.menuState = 0;
		SomeView.points.clear();
		Intent intent = new Intent().putExtra("image_Uri", Pictures.saved(Pictures.context(), "photo.png", 600, 800).toString());
		screen = Robolectric.buildActivity(CropView.class, intent).setup().get();
	}

	/** The finger on the topmost outline view, the one that takes touches. */
	void touch(int action, int x, int y) {
		// Outline views are stacked in cropLayout and the last child lies on top, so each event is
		// dispatched to it directly.
		ViewGroup area = screen.cropLayout;
		long now = SystemClock.uptimeMillis();
		area.getChildAt(area.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void drawTriangle() {
		// A right triangle with corners (40,100), (300,100) and (300,400) in screen pixels. Its
		// long side runs from (40,100) to (300,400), so it lies at y≈354 at x=260 and at y≈215 at
		// x=140.
		touch(MotionEvent.ACTION_DOWN, 40, 100);
		touch(MotionEvent.ACTION_MOVE, 300, 100);
		touch(MotionEvent.ACTION_MOVE, 300, 400);
		touch(MotionEvent.ACTION_UP, 300, 400);
	}

	/** The picture's colour, left all but opaque by the blurred edge. */
	static void assertKept(int colour, int pixel) {
		// OR-ing in 0xff000000 compares the RGB part alone, and the alpha check still passes
		// pixels that the edge blur has softened a little.
		assertEquals(colour, pixel | 0xff000000);
		assertTrue(Color.alpha(pixel) > 240);
	}

	@Test
	public void doneKeepsWhatLiesInsideTheOutline() {
		drawTriangle();
		screen.findViewById(R.id.done).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, screen.rootLayout.getVisibility());
		Bitmap cut = CropView.croppedBitmap;
		// (260,250) lies right of x=160, the middle of the 320-wide picture, and above the long
		// side (y≈354), so it stays blue. (140,160) lies left of the middle and below the green
		// top tenth, so it stays red. The three transparent points lie left of the outline, above
		// its top edge and below its long side.
		assertKept(Color.BLUE, cut.getPixel(260, 250));
		assertKept(Color.RED, cut.getPixel(140, 160));
		assertEquals(0, Color.alpha(cut.getPixel(35, 65)));
		assertEquals(0, Color.alpha(cut.getPixel(160, 60)));
		assertEquals(0, Color.alpha(cut.getPixel(60, 380)));
	}

	@Test
	public void saveWritesTheCutOutAndOpensTheTextScreen() throws Exception {
		drawTriangle();
		screen.findViewById(R.id.done).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.donelayout).performClick();
		assertTrue(screen.progressDialog.isShowing());
		// The dialog is still up right after the click; advancing the looper 10 ms must let the
		// save finish, dismiss the dialog and start the next screen.
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);

		assertFalse(screen.progressDialog.isShowing());
		File[] saved = Pictures.savedInAppFolder();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(StickerAndTextViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(screen.savedUri.toString(), next.getStringExtra("imageToShare-uri"));
		Bitmap picture = Pictures.read(screen, screen.savedUri);
		assertKept(Color.BLUE, picture.getPixel(260, 250));
		assertEquals(0, Color.alpha(picture.getPixel(35, 65)));
	}

	@Test
	public void rotateResetAndClose() {
		drawTriangle();
		screen.findViewById(R.id.rotate).performClick();
		// Rotating swaps the 320x427 display size to 427x320, empties the outline and moves
		// menuState from 0 to 90.
		assertEquals(427, CropView.displayBitmap.getWidth());
		assertEquals(320, CropView.displayBitmap.getHeight());
		assertEquals(427, screen.cropLayout.getLayoutParams().width);
		assertEquals(320, screen.cropLayout.getLayoutParams().height);
		assertTrue(SomeView.points.isEmpty());
		assertEquals(90, ChooseOption.menuState);

		drawTriangle();
		screen.findViewById(R.id.done).performClick();
		screen.findViewById(R.id.reset).performClick();
		assertTrue(SomeView.points.isEmpty());
		assertNull(CropView.croppedBitmap);
		assertEquals(View.INVISIBLE, screen.rootLayout.getVisibility());

		screen.findViewById(R.id.CloseView).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void doneWithNoOutlineKeepsNothingAndTheScreenGoesOn() {
		screen.findViewById(R.id.done).performClick();
		Bitmap cut = CropView.croppedBitmap;
		// Every 20th pixel in each direction is sampled; with no outline, none of them may keep
		// any alpha.
		for (int x = 0; x < cut.getWidth(); x += 20) {
			for (int y = 0; y < cut.getHeight(); y += 20) {
				assertEquals(0, Color.alpha(cut.getPixel(x, y)));
			}
		}
		// After reset a new outline must cut normally, so an empty cut leaves nothing behind.
		screen.findViewById(R.id.reset).performClick();
		drawTriangle();
		screen.findViewById(R.id.done).performClick();
		assertKept(Color.RED, CropView.croppedBitmap.getPixel(140, 160));
	}
}
