/*
 * Renders the home screen once under Robolectric and saves what it draws as a PNG, so the layout
 * can be looked at without a device. main runs the same test through JUnitCore and exits with 0 on
 * success and 1 on failure.
 */
package com.valnobex.letterphotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** Starts the app in Robolectric, its host here, and draws the home screen into target/home.png. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		ChooseOption home = Robolectric.buildActivity(ChooseOption.class).setup().get();
		View screen = home.getWindow().getDecorView();
		// The bitmap takes the decor view's size after setup(); the path target/home.png is
		// relative to the working directory.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		FileOutputStream out = new FileOutputStream("target/home.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Home screen drawn into target/home.png");
	}

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
	}
}
