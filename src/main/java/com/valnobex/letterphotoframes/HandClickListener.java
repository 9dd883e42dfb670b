/*
 * Skips the cropper: CropView opens on the whole photo, whose Uri travels as a String in
 * "image_Uri".
 */
package com.valnobex.letterphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Free hand button: the photo that the screen was given goes straight to the free-hand cut-out. */
public class HandClickListener implements View.OnClickListener {
	final ChooseActivity activity;

	public HandClickListener(ChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// imgurl must be present; a null Uri throws at toString below.
		Uri photo = activity.getIntent().getParcelableExtra("imgurl");
		Intent intent = new Intent(activity, CropView.class);
		intent.putExtra("image_Uri", photo.toString());
		activity.startActivity(intent);
	}
}
