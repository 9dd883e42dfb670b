package com.valnobex.letterphotoframes;

import android.content.Intent;

/** Saves the shown cut-out, then opens the text-and-sticker screen on it. */
public class SaveImageTask implements Runnable {
	final CropView activity;

	public SaveImageTask(CropView activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.saveBitmap(activity.captureScreen());
		activity.progressDialog.dismiss();
		Intent intent = new Intent(activity, StickerAndTextViewActivity.class);
		intent.putExtra("imageToShare-uri", activity.savedUri.toString());
		activity.startActivity(intent);
	}
}
