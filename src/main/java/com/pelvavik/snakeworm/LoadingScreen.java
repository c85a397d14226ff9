/*
 * Fills Res with images on the first update, then hands over to MenuScreen. paint and backButton
 * are empty, so nothing is drawn and the back key is ignored while loading.
 */
package com.pelvavik.snakeworm;

import com.game.framework.Graphics;
import com.game.framework.Screen;

public class LoadingScreen extends Screen {		
	
	/**
	 * Loads the menu background, the loading image and every image a round draws on the first
	 * update, then goes straight to MenuScreen.
	 */
	@Override
	public void update(float deltaTime) {
		
		Graphics c = GameEngine.getGraphics();		
		
		Res.backgroundImage = c.newImage("mainbg.png", 800, 480);
		Res.loadingImage = c.newImage("wloading.png", 200, 60);
		
		Res.centerImage = c.newImage("center.png", 100, 100);
		Res.centerOverlay = c.newImage("centerpressed.png", 100, 100);
		Res.leftButtonImage = c.newImage("again.png", 150, 60);
		Res.rightButtonImage = c.newImage("menu.png", 150, 60);
		Res.panelImage = c.newImage("panel.png", 400, 240);
		Res.resultBanner = c.newImage("panel.png", 480, 230);
		Res.resultBannerTimed = c.newImage("panel.png", 480, 360);
		Res.timedLine1Image = c.newImage("line1.png", 320, 40);
		Res.timedLine2Image = c.newImage("line2.png", 320, 40);
		Res.timedLine3Image = c.newImage("line3.png", 320, 40);
		// One overlay file is loaded at 20, 26, 32 and 40 px to match the four segment sizes, so
		// BodyPart can lay it exactly over a segment.
		Res.smallOverlay = c.newImage("overlay.png", 20, 20);
		Res.mediumOverlay = c.newImage("overlay.png", 26, 26);
		Res.largeOverlay = c.newImage("overlay.png", 32, 32);
		Res.exlargeOverlay = c.newImage("overlay.png", 40, 40);
		
		// Fills all 8 pellet slots, covering every index Pellet can pick (0..7).
		for (int i = 0; i < Res.pelletImages.length; i++) {
			Res.pelletImages[i] = c.newImage("pellet" + i + ".png", 10, 10);
		}
		
		// The small array's length (24) drives all four size arrays. They share one skin index, so
		// they must stay the same length.
		for (int i = 0; i < Res.smallSegmentImages.length; i++) {
			Res.smallSegmentImages[i] = c.newImage("skin" + i + ".png", 20, 20);
			Res.mediumSegmentImages[i] = c.newImage("skin" + i + ".png", 26, 26);
			Res.largeSegmentImages[i] = c.newImage("skin" + i + ".png", 32, 32);
			Res.exlargeSegmentImages[i] = c.newImage("skin" + i + ".png", 40, 40);
		}
		
		GameEngine.setScreen(new MenuScreen());
	}

	@Override
	public void paint(float deltaTime) {		
		
	}

	@Override
	public void backButton() {
		
	}	
	
}
