/*
 * Draws the background and two mode buttons. Touches go to both, a lift on endless or timed starts
 * that round, and back opens the quit prompt.
 */
package com.pelvavik.snakeworm;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * Offers the endless and the timed round.
 */
public class MenuScreen extends Screen {
	
	GameEngine endlessButton, timedButton;
	
	public MenuScreen() {
		
		Graphics c = GameEngine.getGraphics();
		
		// Endless covers x 170 to 370 and timed covers 430 to 630, both at y 300 to 380; ids 4 and
		// 5 pick the mode.
		endlessButton = new GameEngine(170, 300, c.newImage("endless.png", 200, 80), 4);
		timedButton = new GameEngine(430, 300, c.newImage("timed.png", 200, 80), 5);
	}
	
	@Override
	public void paint(float deltaTime) {
		
		Graphics c = GameEngine.getGraphics();
		c.drawImage(Res.backgroundImage, 0, 0);
		endlessButton.draw(c);
		timedButton.draw(c);
	}
	
	@Override
	public void touchDown(TouchEvent event) {
		endlessButton.touchDown(event);
		timedButton.touchDown(event);
	}
	
	@Override
	public void touchDragged(TouchEvent event) {
		endlessButton.touchDragged(event);
		timedButton.touchDragged(event);
	}
	
	@Override
	public void touchUp(TouchEvent event) {
		endlessButton.touchUp(event);
		timedButton.touchUp(event);
	}
	
	@Override
	public void backButton() {
		GameEngine.setScreen(new ExitScreen());
	}
}
