/*
 * Image cropper replacement (stubs/): the guidelines option. This replacement has no crop screen
 * to draw them on, so it only carries the option along.
 */
package com.theartofdev.edmodo.cropper;

public enum q {
	ON
}
