/*
 * Exercises the home screen: the permission chain at start, camera and gallery picks flowing on to
 * the next screens, store and share links, the back key and interstitial reloads. Each test builds
 * the screen after emptying storage and adding one camera. Outgoing intents are read from the
 * shadow in the order they were started. Results are fed back through receiveResult or
 * onActivityResult, so the screen's own result handling runs; interstitial loads are counted as
 * log lines under the "Ads" tag.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageButton;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	ChooseOption home;
	ShadowActivity shadow;

	@Before
	public void start() {
		// The log is cleared so the "Ads" count below covers only this screen's start.
		ShadowLog.clear();
		Pictures.emptyStorage();
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // a device with one camera
		home = Robolectric.buildActivity(ChooseOption.class).setup().get();
		shadow = shadowOf(home);
	}

	/** Answers a permission request the way the system does. */
	void answer(int requestCode, String permission, int result) {
		// A permission reply arrives as an activity result under the framework's
		// permission-request key, carrying the asked names and their grant results. Dispatching it
		// this way runs the screen's permission callback as on a device.
		Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] { permission })
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] { result });
		shadow.internalCallDispatchActivityResult("@android:requestPermissions:", requestCode, Activity.RESULT_OK, data);
	}

	@Test
	public void startShowsButtonsLoadsTheInterstitialAndAsksCameraThenStorage() {
		for (int id : new int[] { R.id.camera, R.id.gallery, R.id.moreapps, R.id.share, R.id.rate }) {
			assertNotNull(((ImageButton) home.findViewById(id)).getDrawable());
		}
		// Exactly one interstitial load is logged at start. Only the camera is asked for first,
		// and storage is asked for only after the camera is granted.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
		ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
		assertEquals(777, asked.requestCode);
		assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

		answer(777, Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
		asked = shadow.getLastRequestedPermission();
		assertEquals(786, asked.requestCode);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
		assertFalse(home.isFinishing());

		answer(786, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
		assertEquals("storage permission denied", ShadowToast.getTextOfLatestToast());
		assertTrue(home.isFinishing());
	}

	@Test
	public void deniedCameraClosesTheScreen() {
		answer(777, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
		assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
		assertTrue(home.isFinishing());
	}

	@Test
	public void cameraPhotoGoesToChooseActivity() {
		// Both SDK values go through the same flow. Each must yield a FileProvider uri for a .jpeg
		// file, passed on unchanged as "imgurl".
		for (int sdk : new int[] { 16, 18 }) {
			home.sdkVersion = sdk;
			home.findViewById(R.id.camera).performClick();
			IntentForResult capture = shadow.getNextStartedActivityForResult();
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
			assertEquals(1888, capture.requestCode);
			Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			assertEquals("com.valnobex.letterphotoframes.fileprovider", output.getAuthority());
			assertTrue(output.getPath().endsWith(".jpeg"));

			// The result carries no data intent, so the screen must use the output uri it set
			// itself.
			shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
			Intent next = shadow.getNextStartedActivity();
			assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(output, next.getParcelableExtra("imgurl"));
		}
	}

	@Test
	public void unreadablePickIsCroppedAsItIs() {
		// The picked file does not exist, so it can't be read or shrunk; the test expects its uri
		// to reach the cropper as it is.
		Uri missing = Uri.fromFile(new java.io.File(Pictures.STORAGE, "gone.png"));
		home.onActivityResult(20, Activity.RESULT_OK, new Intent().setData(missing));
		assertEquals(missing, shadow.getNextStartedActivityForResult().intent.getData());
	}

	@Test
	public void galleryPickIsShrunkCroppedAndOpensCropView() throws Exception {
		home.findViewById(R.id.gallery).performClick();
		IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(20, pick.requestCode);

		// A 3000x4000 photo is shrunk before cropping. The copy is written under
		// LetterPhotoFrames/ and registered in MediaIndex. It must be narrower than 420 pixels and
		// keep the 3:4 shape to within 2 pixels: a 320-wide copy passes with a height of 424 or
		// more, since 320*4/3 is 426.
		Uri photo = Pictures.saved(home, "DCIM/big.png", 3000, 4000);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
		IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(203, crop.requestCode);
		assertTrue(crop.intent.getData().getPath().contains("/LetterPhotoFrames/"));
		assertTrue(Pictures.MediaIndex.rows.get(0).getAsString(MediaStore.Images.ImageColumns.DATA).contains("/LetterPhotoFrames/"));
		Bitmap shrunk = Pictures.read(home, crop.intent.getData());
		assertTrue(shrunk.getWidth() < 320 + 100 && shrunk.getWidth() * 4 / 3 - shrunk.getHeight() <= 2);

		// The real cropper activity runs on the crop intent, and its result code and intent are
		// handed back, so the screen handles what the library returns. The cut the screen keeps
		// must be square at the shrunk width.
		ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
		shadow.receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
		Intent next = shadow.getNextStartedActivity();
		assertEquals(CropView.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getStringExtra("image_Uri"));
		assertEquals(shrunk.getWidth(), ChooseOption.croppedBitmap.getWidth());
		assertEquals(shrunk.getWidth(), ChooseOption.croppedBitmap.getHeight());
	}

	@Test
	public void storeLinks() {
		home.findViewById(R.id.moreapps).performClick();
		assertEquals("market://search?q=pub:", shadow.getNextStartedActivity().getDataString());
		home.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.valnobex.letterphotoframes", shadow.getNextStartedActivity().getDataString());

		home.findViewById(R.id.share).performClick();
		Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.valnobex.letterphotoframes",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheBrowserWithoutAStoreApp() {
		// With checkActivities on, starting an intent that no activity handles fails, and only the
		// web intent is given a handler. The store intent therefore fails, and the screen must
		// fall back to the web page.
		shadowOf(home.getApplication()).checkActivities(true);
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valnobex.letterphotoframes"));
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());
		home.findViewById(R.id.rate).performClick();
		assertEquals(browser.getData(), shadow.getNextStartedActivity().getData());
	}

	@Test
	public void backOpensTheExitScreen() {
		home.onBackPressed();
		assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void closedInterstitialLoadsTheNextOne() {
		ShadowLog.clear();
		// Closing an interstitial must load the next one, which shows as one new "Ads" log line.
		new InterstitialAdListener(home).onAdClosed();
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}
}
