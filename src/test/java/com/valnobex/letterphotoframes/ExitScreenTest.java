/*
 * Checks the exit screen that the home screen opens on back. It covers the five-app list, the
 * store search started for a tapped app, and three ways out: back is ignored, cancel returns home
 * and finishes, and exit finishes.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit screen, opened by the home screen's back key. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
	ExitActivity exit;

	@Before
	public void open() {
		ChooseOption home = Robolectric.buildActivity(ChooseOption.class).setup().get();
		home.onBackPressed();
		// The exit screen is built from the very intent the home screen started, so it gets
		// whatever that intent carries.
		exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void listsFiveApps() {
		ListView apps = exit.findViewById(R.id.appsList);
		assertEquals(5, apps.getAdapter().getCount());
		String[] names = { "App name-1", "appname-2", "appname-3", "appname-4", "appname-5" };
		for (int i = 0; i < names.length; i++) {
			TextView name = apps.getAdapter().getView(i, null, apps).findViewById(R.id.appName);
			assertEquals(names[i], name.getText().toString());
		}
	}

	@Test
	public void tappedAppIsLookedUpInTheStore() {
		// Item 1 is the second row, so the search is for that row's name, appname-2.
		shadowOf((ListView) exit.findViewById(R.id.appsList)).performItemClick(1);
		assertEquals("market://search?q=appname-2", shadowOf(exit).getNextStartedActivity().getDataString());
	}

	@Test
	public void exitCancelAndBack() {
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.cancelbtn).performClick();
		Intent home = shadowOf(exit).getNextStartedActivity();
		assertEquals(ChooseOption.class.getName(), home.getComponent().getClassName());
		assertTrue(exit.isFinishing());

		// A second screen, built with no intent from the home screen, shows that exit closes it on
		// its own.
		ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
		other.findViewById(R.id.exitbtn).performClick();
		assertTrue(other.isFinishing());
	}
}
