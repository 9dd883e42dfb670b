/*
 * Image cropper replacement (stubs/): the scale type option. This replacement has no crop screen
 * to scale the picture on, so it only carries the option along.
 */
package com.theartofdev.edmodo.cropper;

public enum u {
	CENTER_INSIDE
}
