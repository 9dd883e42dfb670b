/*
 * Shows the picture whose Uri string arrives in "imageToShare-uri". shareImage sends that Uri as a
 * PNG stream through a chooser.
 */
package com.valnobex.letterphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/** Shows the saved picture ("imageToShare-uri") and shares it. */
public class ShareImage extends Activity {
	Uri imageUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_image);
		// The extra must be present, because Uri.parse throws on null.
		imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
		((ImageView) findViewById(R.id.sharedImage)).setImageURI(imageUri);
	}

	/**
	 * Takes a View so that it fits the android:onClick handler form.
	 */
	public void shareImage(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		// Lets the receiving app read a content Uri that it was not granted itself.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(share, "Share image"));
	}
}
