package com.pelvavik.snakeworm;

import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

/**
 * Loads every image a round draws, then offers the endless and the timed round.
 */
public class MenuScreen extends Screen {
	
	GameEngine endlessButton, timedButton;
	
	public MenuScreen() {
		
		Graphics c = GameEngine.getGraphics();
		
		Res.centerImage = c.newImage("center.png", 100, 100);
		Res.centerOverlay = c.newImage("centerpressed.png", 100, 100);
		Res.leftSkinImage = c.newImage("again.png", 150, 60);
		Res.rightSkinImage = c.newImage("menu.png", 150, 60);
		Res.panelImage = c.newImage("panel.png", 400, 240);
		Res.resultBanner = c.newImage("panel.png", 480, 230);
		Res.resultBannerTimed = c.newImage("panel.png", 480, 360);
		Res.timedLine1Image = c.newImage("line1.png", 320, 40);
		Res.timedLine2Image = c.newImage("line2.png", 320, 40);
		Res.timedLine3Image = c.newImage("line3.png", 320, 40);
		Res.smallOverlay = c.newImage("overlay.png", 20, 20);
		Res.mediumOverlay = c.newImage("overlay.png", 26, 26);
		Res.largeOverlay = c.newImage("overlay.png", 32, 32);
		Res.exlargeOverlay = c.newImage("overlay.png", 40, 40);
		
		for (int i = 0; i < Res.pelletImages.length; i++) {
			Res.pelletImages[i] = c.newImage("pellet" + i + ".png", 10, 10);
		}
		
		for (int i = 0; i < Res.smallSegmentImages.length; i++) {
			Res.smallSegmentImages[i] = c.newImage("skin" + i + ".png", 20, 20);
			Res.mediumSegmentImages[i] = c.newImage("skin" + i + ".png", 26, 26);
			Res.largeSegmentImages[i] = c.newImage("skin" + i + ".png", 32, 32);
			Res.exlargeSegmentImages[i] = c.newImage("skin" + i + ".png", 40, 40);
		}
		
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
