/*
 * Wraps a Bitmap that Graphics draws; its size is the bitmap's.
 */
package com.game.framework;

import android.graphics.Bitmap;

public class Image {
	
	final Bitmap bitmap;
	
	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public int getWidth() {
		return bitmap.getWidth();
	}
	
	public int getHeight() {
		return bitmap.getHeight();
	}
}
