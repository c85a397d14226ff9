package com.game.framework;

/**
 * A touch in the game's 800 x 480 frame.
 */
public class TouchEvent {
	
	public int x;
	public int y;
	
	public TouchEvent(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
