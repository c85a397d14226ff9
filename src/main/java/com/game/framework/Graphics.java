/*
 * Draws text, rectangles and scaled PNG assets onto the bitmap given at construction, through one
 * Canvas that wraps it, so each call changes that bitmap at once and in call order.
 */
package com.game.framework;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the game's frame.
 */
public class Graphics {
	
	AssetManager assets;
	Canvas canvas;
	/**
	 * Shared by drawRect and the image calls; each sets the colour or alpha it needs just before
	 * drawing.
	 */
	Paint paint = new Paint();
	
	public Graphics(AssetManager assets, Bitmap frame) {
		this.assets = assets;
		this.canvas = new Canvas(frame);
	}
	
	/**
	 * Loads a PNG from the assets, scaled to width x height.
	 */
	public Image newImage(String file, int width, int height) {
		try (InputStream in = assets.open(file)) {
			// Decodes at the file's own size, then scales to the asked width and height, with
			// filtering to smooth the result.
			return new Image(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, true));
		} catch (IOException e) {
			// A missing or unreadable asset ends the call with an unchecked exception rather than
			// a null image.
			throw new RuntimeException("Couldn't load " + file, e);
		}
	}
	
	public void clearScreen(int color) {
		canvas.drawColor(color);
	}
	
	public Paint createPaint(int textSize, int color) {
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(textSize);
		textPaint.setColor(color);
		return textPaint;
	}
	
	public void drawString(String text, int x, int y, Paint textPaint) {
		canvas.drawText(text, x, y, textPaint);
	}
	
	public void drawNumber(int number, int x, int y, Paint textPaint) {
		drawString(String.valueOf(number), x, y, textPaint);
	}
	
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		// Canvas takes right and bottom edges, so x 10 with width 30 spans 10 to 40.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}
	
	public void drawImage(Image image, float x, float y) {
		drawImageWithAlpha(image, 255, x, y);
	}
	
	/**
	 * alpha runs from 0 (clear) to 255 (solid).
	 */
	public void drawImageWithAlpha(Image image, float alpha, float x, float y) {
		paint.setAlpha((int) alpha);
		canvas.drawBitmap(image.bitmap, x, y, paint);
	}
}
