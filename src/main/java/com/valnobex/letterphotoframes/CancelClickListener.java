/*
 * Opens ChooseOption and then finishes ExitActivity, so Back from the home screen does not return
 * to the exit screen.
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.view.View;

/** Cancel button: back to the home screen. */
public class CancelClickListener implements View.OnClickListener {
	final ExitActivity activity;

	public CancelClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, ChooseOption.class));
		activity.finish();
	}
}
