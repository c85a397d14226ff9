package com.pelvavik.snakeworm;

import com.game.framework.Graphics;
import com.game.framework.Screen;

public class LoadingScreen extends Screen {		
	
	/**
	 * Loads the menu background and loading image on the first update, then goes straight to
	 * MenuScreen.
	 */
	@Override
	public void update(float deltaTime) {
		
		Graphics c = GameEngine.getGraphics();		
		
		Res.backgroundImage = c.newImage("mainbg.png", 800, 480);
		Res.loadingImage = c.newImage("wloading.png", 200, 60);
		
		GameEngine.setScreen(new MenuScreen());
	}

	@Override
	public void paint(float deltaTime) {		
		
	}

	@Override
	public void backButton() {
		
	}	
	
}
