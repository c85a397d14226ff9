/*
 * A world point that GameScreen.tick turns into one randomly offset death pellet.
 */
package com.pelvavik.snakeworm;

public class SpawnPoint {
	
	int spawnX;
	int spawnY;
	
	public SpawnPoint(int spawnX, int spawnY) {
		this.spawnX = spawnX;
		this.spawnY = spawnY;
	}
}
