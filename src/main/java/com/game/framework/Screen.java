package com.game.framework;

import android.content.SharedPreferences;

/**
 * One screen of the game. The activity calls update, tick and paint once a frame and hands on
 * touches and the back key.
 */
public abstract class Screen {
	
	public static SharedPreferences preferences;
	
	public void update(float deltaTime) {
		
	}
	
	public void tick() {
		
	}
	
	public abstract void paint(float deltaTime);
	
	public abstract void backButton();
	
	public void touchDown(TouchEvent event) {
		
	}
	
	public void touchUp(TouchEvent event) {
		
	}
	
	public void touchDragged(TouchEvent event) {
		
	}
	
	public boolean inBounds(TouchEvent event, Bounds bounds) {
		return event.x >= bounds.offsetX && event.x < bounds.offsetX + bounds.width
				&& event.y >= bounds.offsetY && event.y < bounds.offsetY + bounds.height;
	}
	
	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
	
	public int loadInt(String key) {
		return preferences.getInt(key, 0);
	}
}
