/*
 * Owns the 800 x 480 frame and drives the game. onCreate sets the shared statics and the first
 * screen. onResume starts a loop posted on the view that updates, ticks and paints the current
 * screen, and onPause removes it. Touches are scaled into frame coordinates before they reach the
 * screen.
 */
package com.pelvavik.snakeworm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * The launcher. Runs the current screen once a frame on the 800 x 480 frame, which the view shows
 * scaled to its size, and hands touches and the back key to the screen.
 */
public class MainActivity extends Activity implements Runnable {
	
	Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	ImageView view;
	long lastTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setImageBitmap(frame);
		setContentView(view);
		
		// Set before the first screen is built, since screens read these statics in their
		// constructors, as MenuScreen does with getGraphics.
		Screen.preferences = getPreferences(MODE_PRIVATE);
		GameEngine.activity = this;
		GameEngine.graphics = new Graphics(getAssets(), frame);
		GameEngine.setScreen(new LoadingScreen());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Restarted here so the first frame after a pause doesn't count the paused time.
		lastTime = SystemClock.uptimeMillis();
		view.post(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		view.removeCallbacks(this);
	}
	
	/**
	 * One frame.
	 */
	@Override
	public void run() {
		// Milliseconds to seconds: a 16 ms gap gives 0.016.
		float deltaTime = (SystemClock.uptimeMillis() - lastTime) / 1000f;
		lastTime = SystemClock.uptimeMillis();
		GameEngine.screen.update(deltaTime);
		GameEngine.screen.tick();
		GameEngine.screen.paint(deltaTime);
		view.invalidate();
		view.postDelayed(this, 16);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Scales view pixels to the frame: on a view 1600 wide, x 800 becomes 400.
		TouchEvent touch = new TouchEvent((int) (event.getX() * 800 / view.getWidth()), (int) (event.getY() * 480 / view.getHeight()));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			GameEngine.screen.touchDown(touch);
			break;
		case MotionEvent.ACTION_MOVE:
			GameEngine.screen.touchDragged(touch);
			break;
		case MotionEvent.ACTION_UP:
			GameEngine.screen.touchUp(touch);
			break;
		}
		return true;
	}
	
	@Override
	public void onBackPressed() {
		GameEngine.screen.backButton();
	}
}
