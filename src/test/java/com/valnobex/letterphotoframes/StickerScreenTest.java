/*
 * Checks stickers on the text-and-sticker screen and the share screen. Stickers are chosen from
 * the panel, dragged, and saved with the canvas as a picture that opens the share screen; the
 * share screen's send intent is checked too. Stickers are added through panel buttons and moved by
 * touch events sent straight to them. Saved files are counted in the app folder and read back to
 * compare with a fresh drawing of canvasLayout.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Stickers on the text-and-sticker screen, saving the picture and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class StickerScreenTest extends TextScreenBase {

	StickerView addSticker(int pick) {
		// The first panel button adds a sticker, which is taken from currentSticker at once. The
		// chosen button then sets its picture and hides the panel.
		click(R.id.stickers);
		assertEquals(View.VISIBLE, screen.stickerScrollView.getVisibility());
		click(R.id.newSticker0);
		StickerView sticker = screen.currentSticker;
		click(pick);
		assertEquals(View.INVISIBLE, screen.stickerScrollView.getVisibility());
		return sticker;
	}

	boolean shows(StickerView sticker, int drawable) {
		// sameAs compares pixels, so the check passes even though the two drawables are separate
		// objects.
		Bitmap shown = ((BitmapDrawable) sticker.image.getDrawable()).getBitmap();
		return shown.sameAs(((BitmapDrawable) screen.getDrawable(drawable)).getBitmap());
	}

	@Test
	public void stickersArePickedAndDragged() {
		StickerView first = addSticker(R.id.newSticker3);
		StickerView second = addSticker(R.id.newSticker29);
		assertSame(screen.canvasLayout, first.getParent());
		assertSame(screen.canvasLayout, second.getParent());
		assertTrue(shows(first, R.drawable.sticker3));
		// The test expects button 29 to show drawable sticker24, so button and drawable numbers do
		// not always match.
		assertTrue(shows(second, R.drawable.sticker24));
		assertFalse(shows(first, R.drawable.sticker24));

		float x = first.getX(), y = first.getY();
		// A move from (10,10) to (60,40) must shift the sticker by (50,30) and select it, which
		// gives it a background.
		touch(first, MotionEvent.ACTION_DOWN, 10, 10);
		touch(first, MotionEvent.ACTION_MOVE, 60, 40);
		assertSame(first, screen.currentSticker);
		assertTrue(screen.stickerMode);
		assertNotNull(first.getBackground());
		assertEquals(x + 50, first.getX(), 0.01);
		assertEquals(y + 30, first.getY(), 0.01);
	}

	@Test
	public void saveWritesTheCanvasAndOpensShareImage() throws Exception {
		click(R.id.add_On_text);
		StickerView sticker = addSticker(R.id.newSticker3);
		touch(sticker, MotionEvent.ACTION_DOWN, 1, 1);
		// The third button of mainButtonLayout is save. The text and the touched sticker are both
		// selected before it, so the checks after it show that save clears their backgrounds.
		screen.mainButtonLayout.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(screen.currentText.getBackground());
		assertNull(sticker.getBackground());
		assertEquals(1, Pictures.savedInAppFolder().length);
		IntentForResult share = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(2, share.requestCode);
		assertEquals(ShareImage.class.getName(), share.intent.getComponent().getClassName());
		Uri saved = Uri.parse(share.intent.getStringExtra("imageToShare-uri"));
		assertEquals(screen.savedImageUri, saved);

		Bitmap picture = Pictures.read(screen, saved);
		Bitmap canvas = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		screen.canvasLayout.draw(new Canvas(canvas));
		// The saved file must match a fresh drawing of canvasLayout pixel for pixel. On the
		// 320x470 picture, x=60 lies in the red half and x=260 in the blue.
		assertTrue(picture.sameAs(canvas));
		assertEquals(Color.RED, picture.getPixel(60, 300));
		assertEquals(Color.BLUE, picture.getPixel(260, 300));
		int imageX = sticker.getLeft() + sticker.image.getLeft() + sticker.image.getWidth() / 2;
		assertEquals(((BitmapDrawable) screen.getDrawable(R.drawable.sticker3)).getBitmap().getPixel(32, 32), picture.getPixel(imageX, 32));
	}

	@Test
	public void saveKeepsEarlierPicturesAndAFailedSaveSharesNothing() throws Exception {
		java.io.File folder = new java.io.File(Pictures.STORAGE, "LetterPhotoFrames");
		folder.mkdirs();
		// A thousand names are taken already, so the save must add a 1001st file rather than
		// overwrite one.
		for (int i = 0; i < 1000; i++) {
			new java.io.File(folder, "LetterPhotoFrames_" + i + ".png").createNewFile();
		}
		View save = screen.mainButtonLayout.getChildAt(2);
		save.performClick();
		assertEquals(1001, Pictures.savedInAppFolder().length);
		assertNotNull(shadowOf(screen).getNextStartedActivityForResult());

		Pictures.delete(folder);
		// A plain file sits where the folder should be, so the save fails. Nothing is shared, the
		// toast shows, and MediaIndex keeps only the row from the first save.
		folder.createNewFile();
		save.performClick();
		assertNull(shadowOf(screen).getNextStartedActivityForResult());
		assertEquals(1, Pictures.MediaIndex.rows.size());
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePicture() throws Exception {
		Uri picture = Pictures.saved(screen, "LetterPhotoFrames/LetterPhotoFrames_1.png", 100, 100);
		// The share button is the second child beside the shown picture. Its chooser must wrap an
		// ACTION_SEND with type image/png and the picture's uri as the stream.
		ShareImage share = Robolectric.buildActivity(ShareImage.class, new Intent().putExtra("imageToShare-uri", picture.toString())).setup().get();
		((ViewGroup) share.findViewById(R.id.sharedImage).getParent()).getChildAt(1).performClick();
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
