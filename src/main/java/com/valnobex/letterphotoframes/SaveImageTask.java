/*
 * Runnable that saves a capture of CropView's screen, closes progressDialog, and on success opens
 * StickerAndTextViewActivity with the saved Uri as a String extra.
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.widget.Toast;

/** Saves the shown cut-out, then opens the text-and-sticker screen on it, or says that it could not. */
public class SaveImageTask implements Runnable {
	final CropView activity;

	public SaveImageTask(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.saveBitmap(activity.captureScreen());
		// Dismissed before the check, so the dialog closes on failure too.
		activity.progressDialog.dismiss();
		if (activity.savedUri == null) {
			Toast.makeText(activity, "Image could not be saved", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(activity, StickerAndTextViewActivity.class);
		intent.putExtra("imageToShare-uri", activity.savedUri.toString());
		activity.startActivity(intent);
	}
}
