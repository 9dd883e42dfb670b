/*
 * Shares a store web link, built from getPackageName, as plain text. It goes through a system
 * chooser titled "Share via", so the user picks the target app each time.
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.view.View;

/** Share button: sends the app's store address as text. */
public class ShareClickListener implements View.OnClickListener {
	final ChooseOption activity;

	public ShareClickListener(ChooseOption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(share, "Share via"));
	}
}
