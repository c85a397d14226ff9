/*
 * Draws one worm segment. The constructor picks one skin from four size-specific image arrays, and
 * draw chooses among them by the owning worm's current size, so a worm that grows changes every
 * segment's image without rebuilding the segments.
 */
package com.pelvavik.snakeworm;

import com.game.framework.Graphics;
import com.game.framework.Image;

public class BodyPart {
	
	Worm worm;
	
	Camera camera;
	
	float posX;
	float posY;
	float overlayAlpha;
	
	boolean showOverlay;
	
	Image smallImage;
	Image mediumImage;
	Image largeImage;
	Image exlargeImage;

	/**
	 * imageIndex must fit the 24-entry segment arrays in Res. GameScreen.camera is read here, so a
	 * camera has to exist before any segment is built.
	 */
	public BodyPart(int imageIndex, float fromX, float fromY, Worm worm) {				
		this.worm = worm;
		this.camera = GameScreen.camera;
		this.posX = fromX;
		this.posY = fromY;
		smallImage = Res.smallSegmentImages[imageIndex];
		mediumImage = Res.mediumSegmentImages[imageIndex];
		largeImage = Res.largeSegmentImages[imageIndex];
		exlargeImage = Res.exlargeSegmentImages[imageIndex];
	}
	
	void draw(Graphics c) {
		
		// Each segment is drawn at its own position plus the worm's offset. The optional overlay
		// goes on top at overlayAlpha, using the overlay image of the matching size.
		if (worm.size == Size.small) {			
			c.drawImage(smallImage, posX + worm.offsetX, posY + worm.offsetY);
			if (showOverlay) {
				c.drawImageWithAlpha(Res.smallOverlay, overlayAlpha, posX + worm.offsetX, posY + worm.offsetY);
			}			
		} else 
			if (worm.size == Size.medium) {
				c.drawImage(mediumImage, posX + worm.offsetX, posY + worm.offsetY);
				if (showOverlay) {
					c.drawImageWithAlpha(Res.mediumOverlay, overlayAlpha, posX + worm.offsetX, posY + worm.offsetY);
				}				
			} else
				if (worm.size == Size.large) {
					c.drawImage(largeImage, posX + worm.offsetX, posY + worm.offsetY);
					if (showOverlay) {
						c.drawImageWithAlpha(Res.largeOverlay, overlayAlpha, posX + worm.offsetX, posY + worm.offsetY);
					}					
				} else 
					if (worm.size == Size.exlarge) {
						c.drawImage(exlargeImage, posX + worm.offsetX, posY + worm.offsetY);
						if (showOverlay) {
							c.drawImageWithAlpha(Res.exlargeOverlay, overlayAlpha, posX + worm.offsetX, posY + worm.offsetY);
						}						
					}		
	}
}
