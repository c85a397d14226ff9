package com.pelvavik.snakeworm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Starts the game as its user does and plays it through the activity.
 */
class Play {
	
	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		frames(3);
		return activity;
	}
	
	/**
	 * Starts the game and taps Endless or Timed on the menu.
	 */
	static GameScreen round(boolean timed) {
		start();
		tap(timed ? 500 : 250, 330);
		return (GameScreen) GameEngine.screen;
	}
	
	static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16 * count));
	}
	
	static void touch(int action, int x, int y) {
		GameEngine.activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
	
	static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
	
	static void ticks(GameScreen round, int count) {
		for (int i = 0; i < count; i++) {
			round.tick();
		}
	}
}
