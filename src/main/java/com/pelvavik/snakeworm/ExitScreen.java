/*
 * Shows a quit prompt on a panel with two buttons. Every touch goes to both buttons, and each one
 * acts only if the finger lifts inside it. Back returns to the menu, as no does.
 */
package com.pelvavik.snakeworm;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * Asks whether to quit: yes closes the app, no goes back to the menu.
 */
public class ExitScreen extends Screen {
	
	GameEngine yesButton, noButton;
	
	Paint questionPaint;
	
	public ExitScreen() {
		
		Graphics c = GameEngine.getGraphics();
		questionPaint = c.createPaint(30, Color.BLACK);
		// From their 150 x 60 images, yes spans x 230 to 380 and no spans 420 to 570, both at y
		// 260 to 320.
		yesButton = new GameEngine(230, 260, c.newImage("yes.png", 150, 60), 6);
		noButton = new GameEngine(420, 260, c.newImage("no.png", 150, 60), 3);
	}
	
	@Override
	public void paint(float deltaTime) {
		
		Graphics c = GameEngine.getGraphics();
		c.drawImage(Res.panelImage, 200, 120);
		c.drawString("Quit the game?", 300, 200, questionPaint);
		yesButton.draw(c);
		noButton.draw(c);
	}
	
	@Override
	public void touchDown(TouchEvent event) {
		// Both buttons get every touch, since each checks its own box.
		yesButton.touchDown(event);
		noButton.touchDown(event);
	}
	
	@Override
	public void touchDragged(TouchEvent event) {
		yesButton.touchDragged(event);
		noButton.touchDragged(event);
	}
	
	@Override
	public void touchUp(TouchEvent event) {
		yesButton.touchUp(event);
		noButton.touchUp(event);
	}
	
	@Override
	public void backButton() {
		GameEngine.setScreen(new MenuScreen());
	}
}
