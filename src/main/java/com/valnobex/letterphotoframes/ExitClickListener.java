/*
 * finishAndRemoveTask, available from API 21, finishes ExitActivity and removes its task from the
 * recent-apps list.
 */
package com.valnobex.letterphotoframes;

import android.view.View;

/** Exit button: ends the app, this screen and its task. */
public class ExitClickListener implements View.OnClickListener {
	final ExitActivity activity;

	public ExitClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finishAndRemoveTask();
	}
}
