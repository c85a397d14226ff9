/*
 * A mutable box whose int fields are moved in place by its users; overlaps tests two of them.
 */
package com.game.framework;

/**
 * A box at offsetX, offsetY.
 */
public class Bounds {
	
	public int offsetX;
	public int offsetY;
	public int width;
	public int height;
	
	public Bounds(int x, int y, int width, int height) {
		this.offsetX = x;
		this.offsetY = y;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Strict comparisons, so boxes that only touch, as x 0 width 20 against x 20, don't overlap.
	 */
	public boolean overlaps(Bounds other) {
		return offsetX < other.offsetX + other.width && other.offsetX < offsetX + width
				&& offsetY < other.offsetY + other.height && other.offsetY < offsetY + height;
	}
}
