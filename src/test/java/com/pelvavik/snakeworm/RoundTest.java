/*
 * Plays rounds through the activity and checks what they draw, by recording each string with its
 * position. It covers the leaderboard, the timed countdown and its result panel, and the end of an
 * endless round, with high scores kept apart per mode.
 */
package com.pelvavik.snakeworm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.game.framework.Graphics;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	
	ArrayList<String> texts = new ArrayList<String>();
	
	/**
	 * Notes every string the round draws as "x,y,text".
	 */
	void recordTexts() {
		// Replaces the shared Graphics so later paints record strings instead of drawing;
		// drawNumber lands here too, as it calls drawString.
		GameEngine.graphics = new Graphics(GameEngine.activity.getAssets(), Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawString(String text, int x, int y, Paint paint) {
				texts.add(x + "," + y + "," + text);
			}
		};
	}
	
	@Test
	public void leaderboardShowsTheTopEightAndThePlayersScore() {
		GameScreen round = Play.round(false);
		Worm leader = GameScreen.worms.get(24);
		leader.score = 10000;
		GameScreen.worms.get(0).score = 3;
		recordTexts();
		round.paint(0);
		assertTrue(texts.contains("500,18,#1"));
		assertTrue(texts.contains("550,18," + leader.name));
		assertTrue(texts.contains("750,18,10000"));
		// Rows are 18 px apart: #1 sits at y 18 and #8 at 18 + 7 × 18 = 144, so a #9 would sit at
		// 162.
		assertTrue(texts.contains("500,144,#8"));
		assertFalse(texts.contains("500,162,#9"));
		assertTrue(texts.contains("10,460,Score:  3"));
	}
	
	@Test
	public void timedRoundEndsAtZeroWithItsResultPanel() {
		GameScreen round = Play.round(true);
		round.collisionsDisabled = true;
		Worm player = GameScreen.worms.get(0);
		recordTexts();
		round.paint(0);
		assertTrue(texts.contains("250,50,2 : 00"));
		
		// Puts the countdown on its last frame, then runs 123 ticks, after which the round must be
		// finished and the player's score saved.
		round.countdownSeconds = 0;
		round.countdownFrames = 1;
		player.score = 7;
		Play.ticks(round, 61 * 2 + 1);
		assertTrue(round.finished && player.timeUp);
		assertEquals(7, round.loadInt("highestime"));
		int stoppedX = player.head.offsetX;
		Play.ticks(round, 70);
		// A timed-out player no longer moves.
		assertEquals(stoppedX, player.head.offsetX);
		assertTrue(round.showResult);
		
		texts.clear();
		round.paint(0);
		assertTrue(texts.contains("250,50,0 : 00"));
		assertTrue(texts.contains("400,118,7"));
		assertTrue(texts.contains("290,220," + GameScreen.rankings.get(GameScreen.rankings.size() - 1).name));
		assertTrue(texts.contains("290,320," + GameScreen.rankings.get(GameScreen.rankings.size() - 3).name));
		
		Play.tap(450, 370);
		assertTrue(GameEngine.screen instanceof MenuScreen);
	}
	
	@Test
	public void playersDeathEndsEndlessRoundAndKeepsTheHighScore() {
		GameScreen round = Play.round(false);
		Worm player = GameScreen.worms.get(0);
		player.score = 7;
		player.dead = true;
		float cameraX = GameScreen.camera.posX;
		Play.ticks(round, 71);
		assertTrue(round.showResult);
		assertSame(player, GameScreen.worms.get(0));
		assertEquals(cameraX, GameScreen.camera.posX, 0);
		recordTexts();
		round.paint(0);
		assertTrue(texts.contains("400,178,7"));
		assertTrue(texts.contains("10,460,Score:  7"));
		
		// Lands on a button that opens a new round in the same, endless mode.
		Play.tap(280, 300);
		assertTrue(GameEngine.screen instanceof GameScreen && !Res.timedMode);
		assertEquals(7, GameScreen.highScore);
		
		// Timed rounds read a separate high score, 0 here; the endless one is still 7 afterwards.
		Play.round(true);
		assertEquals(0, GameScreen.highScore);
		Play.round(false);
		assertEquals(7, GameScreen.highScore);
	}
}
