/*
 * Image cropper replacement (stubs/): the outcome of a crop, read from the result intent.
 * a() is the cropped picture's Uri, b() the error when the crop failed.
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class j {
	private final Uri uri;
	private final Exception error;

	j(Uri uri, Exception error) {
		this.uri = uri;
		this.error = error;
	}

	public Uri a() {
		return uri;
	}

	public Exception b() {
		return error;
	}
}
