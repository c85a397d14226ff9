package com.pelvavik.snakeworm;

import android.app.Activity;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * Holds the running activity, its Graphics and the current screen. Its instances are the game's
 * buttons, which act by id when the finger lifts on them: 1 boosts the player while held, 2 plays
 * again in the same mode, 3 goes to the menu, 4 and 5 start an endless or a timed round, 6 quits.
 */
public class GameEngine {
	
	static Activity activity;
	static Graphics graphics;
	static Screen screen;
	
	int id;
	
	Bounds area;
	
	Image image;
	Image pressedImage;
	
	boolean pressed;
	
	public GameEngine(int x, int y, Image image, int id) {
		this(x, y, image, image, id);
	}
	
	public GameEngine(int x, int y, Image image, Image pressedImage, int id) {
		this.area = new Bounds(x, y, image.getWidth(), image.getHeight());
		this.image = image;
		this.pressedImage = pressedImage;
		this.id = id;
	}
	
	public static Graphics getGraphics() {
		return graphics;
	}
	
	public static void setScreen(Screen screen) {
		GameEngine.screen = screen;
	}
	
	void draw(Graphics c) {
		c.drawImage(pressed ? pressedImage : image, area.offsetX, area.offsetY);
	}
	
	void touchDown(TouchEvent event) {
		touchDragged(event);
	}
	
	void touchDragged(TouchEvent event) {
		pressed = screen.inBounds(event, area);
		if (pressed && id == 1) {
			GameScreen.worms.get(0).tapped = true;
		}
	}
	
	void touchUp(TouchEvent event) {
		if (pressed && screen.inBounds(event, area)) {
			switch (id) {
			case 4:
			case 5:
				Res.timedMode = id == 5;
				// Falls through: a new round in the chosen mode.
			case 2:
				setScreen(new GameScreen());
				break;
			case 3:
				setScreen(new MenuScreen());
				break;
			case 6:
				activity.finish();
				break;
			}
		}
		pressed = false;
	}
}
