/*
 * Drives the text side of the editing screen under Robolectric, using the screen field and the
 * click and touch helpers it inherits. Every test except the last first adds a text with addText,
 * which types into the alert dialog and returns screen.currentText. That current text is the one
 * every later style button acts on. The font test also runs the font list activity that the screen
 * starts for a result, then hands that result back to the screen by hand.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The text part of the text-and-sticker screen, and the font list. */
@RunWith(RobolectricTestRunner.class)
public class TextScreenTest extends TextScreenBase {

	/** Taps Text and types the words into the dialog that asks for them. */
	TextEditorView addText(String words) {
		click(R.id.add_On_text);
		// The dialog belongs to the fragment tagged "My alert", and the EditText is taken as the
		// first child of its custom view.
		AlertDialog dialog = (AlertDialog) ((AlertFragment) screen.getFragmentManager().findFragmentByTag("My alert")).getDialog();
		((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(words);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued on the main thread, so the new text view is in place before
		// currentText is read.
		shadowOf(Looper.getMainLooper()).idle();
		return screen.currentText;
	}

	@Test
	public void addedTextsStandOnTheCanvas() throws Exception {
		TextEditorView hello = addText("Hello");
		TextEditorView second = addText("Second");
		assertEquals("Hello", hello.getText().toString());
		assertEquals("Second", second.getText().toString());
		// Each text goes straight into canvasLayout, and adding one shows the panel of text tools.
		assertSame(screen.canvasLayout, hello.getParent());
		assertSame(screen.canvasLayout, second.getParent());
		assertEquals(View.VISIBLE, screen.modifyTextLayout.getVisibility());

		float x = hello.getX();
		// This drags from (5, 5) to (45, 5), which is 40 along x, so hello's x must grow by
		// exactly 40. The touch also makes hello current and gives it the only background.
		touch(hello, MotionEvent.ACTION_DOWN, 5, 5);
		touch(hello, MotionEvent.ACTION_MOVE, 45, 5);
		assertSame(hello, screen.currentText);
		assertNotNull(hello.getBackground());
		assertNull(second.getBackground());
		assertEquals(x + 40, hello.getX(), 0.01);
	}

	@Test
	public void stylesChangeTheCurrentText() {
		TextEditorView text = addText("Hello");
		// A new text starts at alpha 150/255, about 0.59.
		assertEquals(150 / 255f, text.getAlpha(), 0.001);
		click(R.id.changeColor);
		click(R.id.color3);
		assertEquals(Color.RED, text.getCurrentTextColor());
		// Progress 51 gives alpha 0.2, which is 51/255.
		screen.opacitySeekBar.setProgress(51);
		assertEquals(0.2f, text.getAlpha(), 0.001);

		// The shadow button swaps the colour panel for the shadow colour panel.
		click(R.id.shadow_btnID);
		assertEquals(View.GONE, screen.colorLayout.getVisibility());
		assertEquals(View.VISIBLE, screen.shadowColorLayout.getVisibility());
		click(R.id.shadow_color5);
		assertEquals(Color.YELLOW, text.getShadowColor());
		// Picking a shadow colour sets a radius of 5 before the seek bar moves. Moving the bar to
		// 12 then sets the radius to 12 and keeps the colour.
		assertEquals(5, text.getShadowRadius(), 0);
		screen.shadowColorSeekBar.setProgress(12);
		assertEquals(12, text.getShadowRadius(), 0);
		assertEquals(Color.YELLOW, text.getShadowColor());

		click(R.id.font_alligment);
		assertEquals(View.VISIBLE, screen.alignLayout.getVisibility());
		assertEquals(View.GONE, screen.shadowColorLayout.getVisibility());
		// Bold toggles, so a second tap goes back to Typeface.DEFAULT.
		click(R.id.bold);
		assertSame(Typeface.DEFAULT_BOLD, text.getFontType());
		click(R.id.bold);
		assertSame(Typeface.DEFAULT, text.getFontType());
		click(R.id.underline);
		assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
		click(R.id.right_align);
		// Right and left are compared after masking off the vertical bits. Center is compared
		// whole, because Gravity.CENTER sets both axes.
		assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		click(R.id.center_align);
		assertEquals(Gravity.CENTER, text.getGravity());
		click(R.id.leftAlign);
		assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

		float size = text.getTextSize();
		click(R.id.Text_size);
		// Each tap on the size button adds 10 to getTextSize.
		assertEquals(size + 10, text.getTextSize(), 0.01);
	}

	@Test
	public void fontsFromTheStripAndFromTheList() {
		TextEditorView text = addText("Hello");
		click(R.id.font_changing);
		assertEquals(View.VISIBLE, screen.fontLayout.getVisibility());
		click(R.id.font1_alzer);
		Typeface alger = text.getFontType();
		// This compares by identity, so it holds only when createFromAsset gives back one shared
		// object per asset path.
		assertSame(Typeface.createFromAsset(screen.getAssets(), "fonts/ALGER.TTF"), alger);
		assertNotSame(Typeface.DEFAULT, alger);

		click(R.id.font_list);
		// The list is started for a result with request code 102.
		IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(102, request.requestCode);
		// The list is built from the very intent the screen sent, so it sees what the screen asked
		// for.
		FontCategory_withText list = Robolectric.buildActivity(FontCategory_withText.class, request.intent).setup().get();
		assertEquals(39, list.fontList.getAdapter().getCount());
		assertEquals("forte", ((TextView) list.fontAdapter.getView(9, null, list.fontList)).getText().toString());
		// Tapping row 9 finishes the list. The next line hands its result code and intent to the
		// screen as an activity result.
		shadowOf(list.fontList).performItemClick(9);
		assertTrue(list.isFinishing());
		shadowOf(screen).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// The font chosen from the list replaces the one picked from the strip.
		assertSame(Typeface.createFromAsset(screen.getAssets(), "fonts/forte.TTF"), text.getFontType());
		assertNotSame(alger, text.getFontType());
	}

	@Test
	public void colourWithNoTextDoesNothing() {
		// With no text added, a colour tap leaves currentText null and does not throw.
		click(R.id.color3);
		assertNull(screen.currentText);
	}
}
