/*
 * A food pellet in world space. It waits at a random spot until tryEat finds a worm head over it.
 * update then slides it 2 px per axis each tick toward where that head was, and GameScreen calls
 * grow and drops it once reachedTarget holds. grow turns each eaten pellet into score, new
 * segments, hit boxes and size changes on the worm.
 */
package com.pelvavik.snakeworm;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Image;

import java.util.Random;

public class Pellet {
	
	Random random = new Random();
	
	Camera camera;
	
	int posX;
	int posY;
	int age;	
	
	Image image;	
	
	Bounds bounds;	
		
	Worm attachedWorm;	
	Bounds overlapRect;
	Bounds headRect;
	Bounds currentPos;
	Bounds targetPos;

	boolean expired;
	boolean attached;
	boolean fromDeath;
	
	public Pellet(int posX, int posY, boolean fromDeath) {
		camera = GameScreen.camera;
		
		// Pellets dropped by dead worms use image 1, 2, 6 or 7
		int imageIndex = (random.nextInt(4)) + 1;
		
		// nextInt(4) + 1 gives 1..4, and the values 3 and 4 become 6 and 7.
		if (imageIndex >= 3) {imageIndex += 3;}
		
		this.fromDeath = fromDeath;
		
		if (fromDeath) {
			image = Res.pelletImages[imageIndex];
		} else {
			image = Res.pelletImages[random.nextInt(6)];
		}
		
		this.posX = posX;
		this.posY = posY;
		// The hit box is twice the image size, centred on the pellet. A 10 px image at (100, 100)
		// gives a 20 by 20 box starting at (95, 95).
		bounds = new Bounds((int)(posX - image.getWidth()*0.5), (int)(posY - image.getHeight()*0.5), image.getWidth() * 2, image.getHeight() * 2);
		overlapRect = new Bounds(0, 0, image.getWidth() * 2, image.getHeight() * 2);
		headRect = new Bounds(0, 0, 30, 30);
		currentPos = new Bounds(0, 0, 10, 10);
		targetPos = new Bounds(0, 0, 10, 10);
	}
	
	void grow() {						
		
		if (Res.timedMode) {
			// In timed mode, after time is up, a pellet pays a second point 7 times in 10 (a roll
			// of 4..10 out of 1..10).
			if (attachedWorm.timeUp && ((random.nextInt(10)) + 1) > 3) {
				attachedWorm.score++;
			}			
		}
		
		attachedWorm.score++;
		
		// A segment is added on every even score, placed off-screen at -400, -400. Every fifth
		// segment also adds hit boxes and may raise the size, first at 45, 105 and 205 segments.
		// The else-if chain allows one step per call.
		if (attachedWorm.score % 2 == 0) {
			attachedWorm.segments.add(new BodyPart(attachedWorm.imageIndex, -400, -400, attachedWorm));				
			if (attachedWorm.segments.size() % 5 == 0) {					
				attachedWorm.headRects.add(new Bounds(0, 0, 25, 25));					
				attachedWorm.bodyRects.add(new Bounds(0, 0, 15, 15));						
				if (attachedWorm.segments.size() > 40 && attachedWorm.size == Size.small) {					
					attachedWorm.size = Size.medium;
				} else 
					if (attachedWorm.segments.size() > 100 && attachedWorm.size == Size.medium) {						
						attachedWorm.size = Size.large;
					} else 
						if (attachedWorm.segments.size() > 200 && attachedWorm.size == Size.large) {							
							attachedWorm.size = Size.exlarge;
			            }						
			}					
		}			
	}
	
	void draw(Graphics c) {
		
		c.drawImage(image, posX + camera.posX, posY + camera.posY);		
	}
	
	void tryEat(Worm worm) {
	
		// Once a pellet is attached, later worms are ignored, so the first overlapping head keeps
		// it. Dead worms cannot take it.
		if(!attached && !worm.dead) {
			if (collidesWithHead(worm.head)) {
				attached = true;	
				attachedWorm = worm;
			}
		}
	}
	
	boolean collidesWithHead(Bounds head) {
	
		// While unattached, each check re-snapshots the start and target. After attaching nothing
		// calls this again, so the target stays where the head was at that moment.
		if (!attached) {				
			overlapRect.offsetX = bounds.offsetX;
			overlapRect.offsetY = bounds.offsetY;			
			headRect.offsetX = head.offsetX;
			headRect.offsetY = head.offsetY;			
			currentPos.offsetX = bounds.offsetX;
			currentPos.offsetY = bounds.offsetY;
			targetPos.offsetX = head.offsetX;
			targetPos.offsetY = head.offsetY;					
		}		
		return overlapRect.overlaps(headRect);
    }
	
	void update() {
		
		if (attached) {			
			// age counts attached ticks; on the 11th tick it wraps to 0 and sets expired.
			if (++age > 10) {
				age = 0;
				expired = true;
			}
			
			if (currentPos.offsetX < targetPos.offsetX) {
				posX += 2;
				currentPos.offsetX += 2;
			} else 
				if (currentPos.offsetX > targetPos.offsetX) {
					posX -= 2;
					currentPos.offsetX -= 2;
				}
			if (currentPos.offsetY < targetPos.offsetY) {
				posY += 2;
				currentPos.offsetY += 2;
			} else 
				if (currentPos.offsetY > targetPos.offsetY) {
					posY -= 2;
					currentPos.offsetY -= 2;
			}
		}
	}
	
	boolean reachedTarget() {
		
		return currentPos.overlaps(targetPos);
	}	
}
