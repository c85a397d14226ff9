package com.pelvavik.snakeworm;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * A worm, the player's or an AI's. segments.get(0) is the head; the others follow its trail at a
 * fixed spacing. Positions are in world coordinates.
 */
public class Worm {
	
	static final int SPACING = 8;
	
	Random random = new Random();
	
	boolean ai;
	boolean dead;
	boolean timeUp;
	boolean tapped;
	
	String name;
	
	int score;
	int imageIndex;
	int ticks;
	
	float offsetX;
	float offsetY;
	float deltaX;
	float deltaY;
	float angle;
	float targetAngle;
	float overlayAlpha;
	
	Size size = Size.small;
	
	Bounds head;
	
	ArrayList<BodyPart> segments = new ArrayList<BodyPart>();
	ArrayList<Bounds> headRects = new ArrayList<Bounds>();
	ArrayList<Bounds> bodyRects = new ArrayList<Bounds>();
	
	/**
	 * The player starts at the world's centre, where the camera looks first; AI worms anywhere.
	 * A starting score gives the worm what Pellet.grow would have given it for that score.
	 */
	public Worm(boolean ai, String name, int score) {
		this.ai = ai;
		this.name = name;
		imageIndex = random.nextInt(Res.smallSegmentImages.length);
		angle = targetAngle = (float) (random.nextFloat() * 2 * Math.PI);
		int startX = ai ? random.nextInt(Res.worldWidth - 100) + 50 : Res.worldWidth / 2;
		int startY = ai ? random.nextInt(Res.worldHeight - 100) + 50 : Res.worldHeight / 2;
		head = new Bounds(startX, startY, 20, 20);
		for (int i = 0; i < 4; i++) {
			segments.add(new BodyPart(imageIndex, startX, startY, this));
		}
		Pellet food = new Pellet(startX, startY, false);
		food.attachedWorm = this;
		for (int i = 0; i < score; i++) {
			food.grow();
		}
		follow();
	}
	
	/**
	 * Turns toward targetAngle and steps the head on, twice as far while tapped; the segments and
	 * hit boxes follow. An AI worm picks a new target every 30 ticks. A dead worm stays still.
	 */
	void move() {
		
		if (dead) {
			deltaX = deltaY = 0;
			return;
		}
		if (ai && ticks++ % 30 == 0) {
			chooseTarget();
		}
		
		float turn = (float) Math.IEEEremainder(targetAngle - angle, 2 * Math.PI);
		angle += Math.max(-0.15f, Math.min(0.15f, turn));
		
		float speed = tapped ? 6 : 3;
		BodyPart first = segments.get(0);
		float fromX = first.posX;
		float fromY = first.posY;
		first.posX = Math.max(0, Math.min(Res.worldWidth - head.width, first.posX + speed * (float) Math.cos(angle)));
		first.posY = Math.max(0, Math.min(Res.worldHeight - head.height, first.posY + speed * (float) Math.sin(angle)));
		deltaX = first.posX - fromX;
		deltaY = first.posY - fromY;
		head.offsetX = (int) first.posX;
		head.offsetY = (int) first.posY;
		follow();
	}
	
	/**
	 * Segments that have fallen behind close up on the one ahead; hit boxes and overlay go with them.
	 */
	void follow() {
		
		overlayAlpha = tapped ? (overlayAlpha + 10) % 255 : 0;
		
		for (int i = 0; i < segments.size(); i++) {
			BodyPart part = segments.get(i);
			if (i > 0) {
				BodyPart ahead = segments.get(i - 1);
				float gapX = part.posX - ahead.posX;
				float gapY = part.posY - ahead.posY;
				float gap = (float) Math.hypot(gapX, gapY);
				if (gap > SPACING) {
					part.posX = ahead.posX + gapX * SPACING / gap;
					part.posY = ahead.posY + gapY * SPACING / gap;
				}
			}
			part.showOverlay = tapped;
			part.overlayAlpha = overlayAlpha;
		}
		
		// Box k sits on segment 5k + 2 (headRects) and 5k + 4 (bodyRects).
		for (int k = 0; k < headRects.size(); k++) {
			place(headRects.get(k), segments.get(5 * k + 2));
			place(bodyRects.get(k), segments.get(5 * k + 4));
		}
	}
	
	void place(Bounds box, BodyPart part) {
		box.offsetX = (int) part.posX + (head.width - box.width) / 2;
		box.offsetY = (int) part.posY + (head.height - box.height) / 2;
	}
	
	/**
	 * Wanders now and then; otherwise heads for the nearest pellet.
	 */
	void chooseTarget() {
		
		if (random.nextInt(5) == 0) {
			targetAngle = (float) (random.nextFloat() * 2 * Math.PI);
			return;
		}
		Pellet nearest = null;
		float nearestGap = Float.MAX_VALUE;
		for (Pellet pellet : GameScreen.pellets) {
			float gap = (float) Math.hypot(pellet.posX - head.offsetX, pellet.posY - head.offsetY);
			if (!pellet.attached && gap < nearestGap) {
				nearest = pellet;
				nearestGap = gap;
			}
		}
		if (nearest != null) {
			targetAngle = (float) Math.atan2(nearest.posY - head.offsetY, nearest.posX - head.offsetX);
		}
	}
	
	/**
	 * Aims at the touched point, taken relative to the head on screen.
	 */
	void touchDown(TouchEvent event) {
		targetAngle = (float) Math.atan2(event.y - (head.offsetY + offsetY), event.x - (head.offsetX + offsetX));
	}
	
	void touchDragged(TouchEvent event) {
		touchDown(event);
	}
	
	void touchUp(TouchEvent event) {
		tapped = false;
	}
	
	/**
	 * Attached pellets that have expired grow this worm and leave the list.
	 */
	void eatPellets(ArrayList<Pellet> pellets) {
		
		for (int i = pellets.size() - 1; i >= 0; i--) {
			Pellet pellet = pellets.get(i);
			if (pellet.attachedWorm == this && pellet.expired) {
				pellet.grow();
				pellets.remove(i);
			}
		}
	}
	
	/**
	 * This head against the other worm's headRects.
	 */
	void checkCollision(Worm other) {
		hit(other, other.headRects);
	}
	
	/**
	 * This head against the other worm's bodyRects.
	 */
	void checkBodyHit(Worm other) {
		hit(other, other.bodyRects);
	}
	
	/**
	 * A head that meets another worm's box kills this worm once: each segment's position is
	 * queued for a death pellet. A worm never hits itself or a dead worm.
	 */
	void hit(Worm other, ArrayList<Bounds> boxes) {
		
		if (other == this || dead || other.dead) {
			return;
		}
		for (Bounds box : boxes) {
			if (head.overlaps(box)) {
				dead = true;
				for (BodyPart part : segments) {
					GameScreen.spawnQueue.add(new SpawnPoint((int) part.posX, (int) part.posY));
				}
				return;
			}
		}
	}
	
	/**
	 * Tail first, so the head is on top. A dead worm is not drawn.
	 */
	void draw(Graphics c) {
		
		if (dead) {
			return;
		}
		offsetX = GameScreen.camera.posX;
		offsetY = GameScreen.camera.posY;
		for (int i = segments.size() - 1; i >= 0; i--) {
			segments.get(i).draw(c);
		}
	}
}
