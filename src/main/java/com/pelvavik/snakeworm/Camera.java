package com.pelvavik.snakeworm;

import android.graphics.Color;

import com.game.framework.Graphics;

/**
 * The world's offset on screen. It starts with the player's starting head, the world's centre, in
 * the middle of the 800 x 480 frame.
 */
public class Camera {
	
	float posX = 400 - Res.worldWidth / 2;
	float posY = 240 - Res.worldHeight / 2;
	
	void draw(Graphics c) {
		c.drawRect((int) posX, (int) posY, Res.worldWidth, Res.worldHeight, Color.rgb(20, 60, 40));
	}
}
