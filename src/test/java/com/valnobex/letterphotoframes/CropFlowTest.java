/*
 * Robolectric tests that drive the real screens through their buttons and activity results. They
 * cover the home camera button, ChooseActivity's cam extra, the crop and free-hand buttons, the
 * cropper, and the size of CropView's display bitmap. Pictures writes and reads the test pictures
 * under its STORAGE folder. Started activities are read from the shadows and answered with
 * receiveResult.
 */
package com.valnobex.letterphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;

/** The photo's way from the home screen through ChooseActivity and the cropper to CropView. */
@RunWith(RobolectricTestRunner.class)
public class CropFlowTest {

	@Before
	public void storage() {
		// menuState is static and RotateClickListener changes it, so resetting it keeps one test's
		// rotation out of the next CropView.
		Pictures.emptyStorage();
		ChooseOption.menuState = 0;
	}

	/**
	 * setup runs create, start and resume, so whatever onCreate starts for the cam extra is
	 * already recorded.
	 */
	static ChooseActivity chooser(Intent intent) {
		return Robolectric.buildActivity(ChooseActivity.class, intent).setup().get();
	}

	/** Runs the cropper on its request and hands its answer back to the activity that asked. */
	static void crop(ShadowActivity asker, IntentForResult request) {
		// 203 is the request code expected on the cropper request.
		assertEquals(203, request.requestCode);
		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
		// receiveResult matches the request by its intent and delivers the cropper's own result
		// code and data to asker's onActivityResult.
		asker.receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
	}

	@Test
	public void cameraPhotoGoesFreeHandToCropView() throws Exception {
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ChooseOption home = Robolectric.buildActivity(ChooseOption.class).setup().get();
		home.findViewById(R.id.camera).performClick();
		IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
		// The test writes a 600 by 800 picture at the Uri that the capture intent names in
		// EXTRA_OUTPUT, then answers OK.
		Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Pictures.write(home, photo, 600, 800);
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

		// Answering the capture makes the home screen start ChooseActivity, which is built here
		// from that intent.
		ChooseActivity chooser = chooser(shadowOf(home).getNextStartedActivity());
		chooser.findViewById(R.id.hand).performClick();
		Intent cutOut = shadowOf(chooser).getNextStartedActivity();
		assertEquals(CropView.class.getName(), cutOut.getComponent().getClassName());
		assertEquals(photo.toString(), cutOut.getStringExtra("image_Uri"));
		Robolectric.buildActivity(CropView.class, cutOut).setup();
		// Width 320 with the aspect ratio kept: 800 × 320 / 600 = 426.7, asserted as 427.
		assertEquals(320, CropView.displayBitmap.getWidth());
		assertEquals(427, CropView.displayBitmap.getHeight());
	}

	@Test
	public void cropButtonCropsSquareAndOpensCropView() throws Exception {
		// A 3000 by 4000 photo arrives directly through imgurl, without the home screen.
		ChooseActivity chooser = chooser(new Intent().putExtra("imgurl", Pictures.saved(Pictures.context(), "photo.png", 3000, 4000)));
		chooser.findViewById(R.id.crop).performClick();
		crop(shadowOf(chooser), shadowOf(chooser).getNextStartedActivityForResult());

		Intent cutOut = shadowOf(chooser).getNextStartedActivity();
		// The cropper's answer is square at the full 3000 width, and CropView then shows it at 320
		// by 320.
		assertEquals(3000, ChooseActivity.selectedBitmap.getWidth());
		assertEquals(3000, ChooseActivity.selectedBitmap.getHeight());
		Robolectric.buildActivity(CropView.class, cutOut).setup();
		assertEquals(320, CropView.displayBitmap.getWidth());
		assertEquals(320, CropView.displayBitmap.getHeight());
	}

	@Test
	public void camExtraPicksTheSource() {
		// cam 1 starts a capture for result with request code 1888, and cam 2 starts a pick with
		// request code 20.
		IntentForResult started = shadowOf(chooser(new Intent().putExtra("cam", 1))).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
		assertEquals(1888, started.requestCode);

		ChooseActivity gallery = chooser(new Intent().putExtra("cam", 2));
		started = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		assertEquals(20, started.requestCode);
		// A cancelled pick sends the chooser back to ChooseOption.
		shadowOf(gallery).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(ChooseOption.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

		// Clears leftovers from the gallery chooser so that the null check sees only what the cam
		// 0 chooser starts, which is nothing.
		shadowOf(gallery).clearNextStartedActivities();
		assertNull(shadowOf(chooser(new Intent().putExtra("cam", 0))).getNextStartedActivity());
	}

	@Test
	public void cameraAnswerIsShrunkAndCropped() throws Exception {
		ChooseActivity chooser = chooser(new Intent().putExtra("cam", 1));
		IntentForResult capture = shadowOf(chooser).getNextStartedActivityForResult();
		Pictures.write(chooser, (Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 3000, 4000);
		// Set before the answer is delivered, so the answer is handled with sdkVersion 18.
		chooser.sdkVersion = 18;
		shadowOf(chooser).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

		IntentForResult cropRequest = shadowOf(chooser).getNextStartedActivityForResult();
		// The cropper receives a picture under a LetterPhotoFrames folder, expected 401 wide;
		// after the square crop, the selected bitmap is 401 high.
		assertTrue(cropRequest.intent.getData().getPath().contains("/LetterPhotoFrames/"));
		assertEquals(401, Pictures.read(chooser, cropRequest.intent.getData()).getWidth());
		crop(shadowOf(chooser), cropRequest);
		assertEquals(CropView.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
		assertEquals(401, ChooseActivity.selectedBitmap.getHeight());
	}

	@Test
	public void cameraAnswersThatCannotBeScaledAreCroppedAsTheyAre() throws Exception {
		ChooseActivity chooser = chooser(new Intent().putExtra("cam", 1));
		Uri photo = shadowOf(chooser).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// No picture exists at the Uri yet, so the cropper gets the camera's own Uri.
		chooser.onActivityResult(1888, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(chooser).getNextStartedActivityForResult().intent.getData());

		Pictures.write(chooser, photo, 3000, 4000);
		// A plain file where the LetterPhotoFrames folder would go blocks the copy. The cropper
		// again gets the camera Uri, and the media index stays empty.
		java.io.File blocked = new java.io.File(Pictures.STORAGE, "LetterPhotoFrames");
		blocked.createNewFile();
		chooser.onActivityResult(1888, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(chooser).getNextStartedActivityForResult().intent.getData());
		assertTrue(Pictures.MediaIndex.rows.isEmpty());

		blocked.delete();
		// With sdkVersion 16 and a 160 by 120 bitmap in the answer's "data" extra, the cropper's
		// picture is that bitmap, 160 wide.
		chooser.sdkVersion = 16;
		chooser.onActivityResult(1888, Activity.RESULT_OK, new Intent().putExtra("data", Pictures.make(160, 120)));
		assertEquals(160, Pictures.read(chooser, shadowOf(chooser).getNextStartedActivityForResult().intent.getData()).getWidth());
	}

	@Test
	public void unreadablePhotoOpensNoCropView() {
		// imgurl names a file that was never written.
		ChooseActivity chooser = chooser(new Intent().putExtra("imgurl", Uri.fromFile(new java.io.File(Pictures.STORAGE, "gone.png"))));
		chooser.findViewById(R.id.crop).performClick();
		Intent request = shadowOf(chooser).getNextStartedActivity();
		Activity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
		// The cropper answers 204 for the missing file, and delivering that answer to the chooser
		// starts nothing.
		assertEquals(204, shadowOf(cropper).getResultCode());
		shadowOf(chooser).receiveResult(request, 204, shadowOf(cropper).getResultIntent());
		assertNull(shadowOf(chooser).getNextStartedActivity());
	}
}
