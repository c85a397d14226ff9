/*
 * Drives rounds through touches and ticks and checks how worms behave. It covers steering,
 * boosting, AI movement and feeding, pellets joining a worm, deaths from body hits, size tiers
 * from a starting score, and the world edge.
 */
package com.pelvavik.snakeworm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WormTest {
	
	@Test
	public void touchSteersThePlayerAndTheCameraFollows() {
		GameScreen round = Play.round(false);
		round.collisionsDisabled = true;
		Worm player = GameScreen.worms.get(0);
		Play.frames(1);
		float onScreenX = player.segments.get(0).posX + GameScreen.camera.posX;
		// Touches far left on the head's screen row, so the target angle is π and the worm must
		// turn to face left.
		Play.touch(MotionEvent.ACTION_DOWN, 100, (int) (player.head.offsetY + GameScreen.camera.posY));
		// Worm.move turns at most 0.15 rad per call, so even a half turn takes about 21 moves,
		// fewer than the 40 frames.
		Play.frames(40);
		assertTrue(Math.cos(player.angle) < -0.99);
		assertTrue(player.deltaX < -2.9);
		// The camera moves with the head, leaving the head's screen x unchanged.
		assertEquals(onScreenX, player.segments.get(0).posX + GameScreen.camera.posX, 0.01);
	}
	
	@Test
	public void centreButtonBoostsWhileHeld() {
		GameScreen round = Play.round(false);
		round.collisionsDisabled = true;
		Worm player = GameScreen.worms.get(0);
		// Presses the centre button, which sets tapped while the finger is on it.
		Play.touch(MotionEvent.ACTION_DOWN, 650, 350);
		Play.ticks(round, 1);
		assertTrue(player.tapped && round.centerButton.pressed);
		// Tapped doubles the step from 3 to 6; the player starts at the world's centre, far from
		// the clamped edge.
		assertEquals(6, Math.hypot(player.deltaX, player.deltaY), 0.01);
		float alpha = player.segments.get(1).overlayAlpha;
		Play.ticks(round, 1);
		assertTrue(player.segments.get(1).showOverlay);
		// overlayAlpha rises by 10 per follow while tapped, wrapping at 255.
		assertNotEquals(alpha, player.segments.get(1).overlayAlpha, 0.01);
		
		Play.touch(MotionEvent.ACTION_UP, 650, 350);
		Play.ticks(round, 1);
		assertFalse(player.tapped || player.segments.get(1).showOverlay);
		assertEquals(3, Math.hypot(player.deltaX, player.deltaY), 0.01);
	}
	
	@Test
	public void aiWormsMoveAndFeedByThemselves() {
		GameScreen round = Play.round(false);
		Worm rival = GameScreen.worms.get(1);
		int fromX = rival.head.offsetX;
		Play.ticks(round, 300);
		assertNotEquals(fromX, rival.head.offsetX);
		assertTrue(GameScreen.worms.stream().anyMatch(worm -> worm.ai && worm.score > 0));
	}
	
	@Test
	public void pelletsUnderAHeadOrExpiredGrowTheWorm() {
		GameScreen round = Play.round(false);
		Worm player = GameScreen.worms.get(0);
		Pellet pellet = new Pellet(player.head.offsetX, player.head.offsetY, false);
		GameScreen.pellets.add(pellet);
		// Sets the timer one short of checkInterval before a single tick.
		round.checkTimer = round.checkInterval - 1;
		Play.ticks(round, 1);
		assertTrue(pellet.attachedWorm == player && !GameScreen.pellets.contains(pellet));
		assertTrue(player.score > 0);
		
		int score = player.score;
		Pellet farPellet = new Pellet(0, 0, false);
		farPellet.attached = true;
		farPellet.attachedWorm = player;
		farPellet.targetPos.offsetX = 1000;
		GameScreen.pellets.add(farPellet);
		Play.ticks(round, 12);
		assertTrue(farPellet.expired && !GameScreen.pellets.contains(farPellet));
		assertTrue(player.score > score);
	}
	
	@Test
	public void aHeadInAnotherBodyKillsItsWormButNeverItsOwn() {
		GameScreen round = Play.round(false);
		Worm runner = GameScreen.worms.get(1);
		Worm curled = new Worm(true, "curled", 20);
		GameScreen.worms.set(2, curled);
		for (BodyPart part : curled.segments) {
			part.posX = part.posY = 1000;
		}
		// Only the runner's head segment is moved onto the curled worm's body; the curled worm
		// itself must survive.
		runner.segments.get(0).posX = runner.segments.get(0).posY = 1000;
		round.checkTimer = round.checkInterval - 1;
		Play.ticks(round, 1);
		assertTrue(runner.dead && !GameScreen.worms.contains(runner));
		assertFalse(curled.dead);
		assertTrue(GameScreen.spawnQueue.size() >= runner.segments.size());
		Play.ticks(round, 1);
		assertTrue(GameScreen.pellets.stream().filter(pellet -> pellet.fromDeath).count() >= runner.segments.size());
	}
	
	@Test
	public void aStartingScoreGivesTheSizeTier() {
		Play.round(true);
		// A round is started first so Res holds the segment images the Worm constructor picks
		// from.
		Worm small = new Worm(true, "small", 0);
		Worm medium = new Worm(true, "medium", 90);
		Worm exlarge = new Worm(true, "exlarge", 402);
		assertEquals(Size.small, small.size);
		assertEquals(Size.medium, medium.size);
		// Four starting segments plus 45 from a score of 90.
		assertEquals(4 + 45, medium.segments.size());
		// With 49 segments, boxes k = 0 to 8 sit on segments up to 5 × 8 + 4 = 44.
		assertEquals(9, medium.headRects.size());
		assertEquals(Size.exlarge, exlarge.size);
	}
	
	@Test
	public void headsStayInsideTheWorld() {
		GameScreen round = Play.round(false);
		round.collisionsDisabled = true;
		Worm player = GameScreen.worms.get(0);
		player.segments.get(0).posX = 1;
		player.angle = player.targetAngle = (float) Math.PI;
		// Starting at x 1 and heading left at speed 3, the first move clamps x to 0 (deltaX -1)
		// and the second stays at 0 (deltaX 0).
		Play.ticks(round, 2);
		assertEquals(0, player.head.offsetX);
		assertEquals(0, player.deltaX, 0.01);
	}
}
