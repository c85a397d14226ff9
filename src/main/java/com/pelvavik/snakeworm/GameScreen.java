/*
 * Runs one round of the worm game. tick advances the timed countdown, the end-of-round fade,
 * pellet spawning, worm movement, collision and eating checks, replacement of dead computer worms
 * and the camera. paint draws the world, an eight-row leaderboard, the score and the result panel.
 * State lives in static lists (worms, pellets, spawnQueue, name lists) that initGame rebuilds, so
 * they belong to the current round. Index 0 of worms is always the player's worm: touches go to it
 * and it is never removed. Collision and pellet-eating checks run only on every sixth tick through
 * checkTimer.
 */
package com.pelvavik.snakeworm;

import android.graphics.Color;
import android.graphics.Paint;

import com.game.framework.Bounds;
import com.game.framework.Graphics;
import com.game.framework.Screen;
import com.game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GameScreen extends Screen {

	/**
	 * Sum of segment counts over all worms, recounted each tick. It stays 0 on ticks where the
	 * movement loop is skipped.
	 */
	public static int totalSegments;	
	
	public static int currentScore, highScore;
		
	/**
	 * Next index into Res.shuffledNames for endless-mode replacement worms. It is static, so
	 * initGame does not reset it and it carries over between rounds.
	 */
	static int nameIndex = 0;
	
	Bounds spareBounds;
	Bounds centerArea;
	Bounds unusedRect;	
	
	int tickRate;
	int ticksThisSecond;
	int frameTimer;
	int checkTimer;
	int fadeTimer;
	int checkInterval = 6;
	int frameCounter;
	/**
	 * Timed-mode clock, shown as seconds : frames. Starting from 2 and 0, the first step sets it
	 * to 1 : 59.
	 */
	int countdownSeconds = 2;
	int countdownFrames = 0;
	
	boolean countdownDone;
	
	boolean spawnEnabled = true;
	boolean active = true;
	boolean finished;
	boolean showResult;
	boolean paused;
	boolean fadeStarted;
	boolean collisionsDisabled;
	
	String timerText = "";
	
	Random random = new Random();	

	static Camera camera;
	
	static ArrayList<Pellet> pellets;
	static ArrayList<Worm> worms;
	static ArrayList<SpawnPoint> spawnQueue;
	
	static ArrayList<ScoreEntry> pendingNames;	
	static ArrayList<ScoreEntry> rankings;
	static ArrayList<Integer> bonusScores;
	static ArrayList<Integer> rankIndexes;
	static ArrayList<ScoreEntry> reserve;
	
	
	/**
	 * centerButton always receives touches. leftButton and rightButton only receive them once the
	 * round is finished.
	 */
	GameEngine centerButton, leftButton, rightButton;		
	
	static int spareCounter;
	static Paint smallPaint;
	static Paint resultPaint;
	static Paint countdownPaint;
	static Paint scorePaint;
	
	ScoreComparator scoreComparator;

	public GameScreen() {
		
		initGame();
		
		Graphics c = GameEngine.getGraphics();
		
		c.clearScreen(Color.BLACK);
		
		smallPaint = c.createPaint(14, Color.WHITE);
		resultPaint = c.createPaint(24, Color.BLACK);
		
		countdownPaint = c.createPaint(24, Color.WHITE);
		scorePaint = c.createPaint(18, Color.WHITE);		
	}	

	@Override
	public void touchDown(TouchEvent event) {
		
		// Touches outside centerArea steer the player. centerArea sits where centerButton is drawn
		// (620, 320), so taps on that button do not turn the worm.
		if (!finished) {
			if(!inBounds(event, centerArea)) {
				worms.get(0).touchDown(event);			
			}
		}
		
		if (finished) {			
			leftButton.touchDown(event);			
			rightButton.touchDown(event);			
		}
		
		centerButton.touchDown(event);	
	}
	
	public void drawText(String text, int x, int y) {		    
	    GameEngine.getGraphics().drawString(text, x, y, smallPaint);
	}	

	@Override
	public void tick() {
		
		// frameCounter runs 0..60, so the countdown steps once every 61 ticks. Each step takes one
		// from countdownFrames or, when that is 0, one second, reloading 59 frames. From 2 : 00 it
		// takes 121 steps before both reach zero.
		if (Res.timedMode) {
			if (frameCounter < 60) {
				frameCounter++;
			} else {
				frameCounter = 0;
				if (countdownFrames > 0) {
					countdownFrames--;
				} else if (countdownSeconds > 0) {
					countdownSeconds--;
					countdownFrames = 59;
				} else {
					
					// This is reached on every later step too. finished makes the score snapshot
					// happen once, and timeUp on the player's worm stops the camera from following
					// it.
					if (countdownSeconds == 0 && countdownFrames == 0) {
						if (!finished) {
							currentScore = worms.get(0).score;	
							finished = true;
						}
						if (currentScore > highScore) {							
						    if (!Res.timedMode) {
						    	saveInt("highest", currentScore);
						    } else {
						    	saveInt("highestime", currentScore);
						    }
						}
						worms.get(0).timeUp = true;
						if (!countdownDone) {countdownDone = true;}
					}
				}
			}
		}
		
		// onGameOver runs once when fadeTimer reaches 51, and showResult turns on at 70. This
		// block sits above the spawnEnabled return, so the fade keeps counting after onGameOver.
		if(finished && !showResult) {			
			if (fadeTimer < 70) {fadeTimer++;}
			if (fadeTimer > 50 && !fadeStarted) {
				onGameOver();
				fadeStarted = true;
			} else {
				if(fadeTimer >= 70) {
					showResult = true;
				}
			}
		}
		
		// Turns queued points into death pellets, each offset by 0..24 px.
		if (spawnQueue.size() > 0) {
			// Walks backwards so remove(i) never shifts an entry that has not been read yet.
			for (int i = spawnQueue.size() - 1; i >= 0; i--) {
				pellets.add(new Pellet(spawnQueue.get(i).spawnX + this.random.nextInt(25),
         						       spawnQueue.get(i).spawnY + this.random.nextInt(25), true));
				spawnQueue.remove(i);
			}				
		}
			
		// Once onGameOver clears spawnEnabled, everything below is skipped: movement, camera,
		// pellet updates and the checkTimer reset.
		if (!spawnEnabled) {
			return;
		}
		
		// Below 350 pellets, 180 are added per tick. With a 2800 by 3000 world, x falls in
		// 50..2749 and y in 50..2999.
		if (pellets.size() < 350) {
		
			for (int k = 0; k < 180; k++) {
				pellets.add(new Pellet(this.random.nextInt(Res.worldWidth - 100) + 50,
                               	       this.random.nextInt(Res.worldHeight - 50) + 50, false));
			}
		}
		
		// checkTimer reaches checkInterval (6) on every 6th tick. Collision and eating checks run
		// only on that tick, and the timer is reset at the end of tick.
		if (checkTimer < checkInterval) {checkTimer++;}		
		totalSegments = 0;
				
		if(!paused && (!Res.timedMode || (Res.timedMode && !countdownDone))) {
		
			for (int i = 0; i < worms.size(); i++) {			
				Worm worm = worms.get(i);
				
				totalSegments += worm.segments.size();
								
				worm.move();
				worm.eatPellets(pellets);
				
				if (checkTimer >= checkInterval) {					
					if (!collisionsDisabled) {
						// Every worm is checked against every worm, itself included when k equals
						// i, with the moving worm passed as the argument.
						for (int k = 0; k < worms.size(); k++) {
							Worm anotherWorm = worms.get(k);
							anotherWorm.checkCollision(worm);
							anotherWorm.checkBodyHit(worm);						
						}
					}
				}
			}
		}
		
		// Walks backwards so removing a dead worm does not skip the next one. Replacements are
		// appended past i, so this pass does not visit them.
		for (int i = worms.size() - 1; i >= 0; i--) {
			if (worms.get(i).dead) {				
				// The player's worm dying ends the round; it stays at index 0, out of play.
				if (i == 0) {
					// currentScore is only taken the first time, before the result shows.
					if(!finished && !showResult) {currentScore = worms.get(0).score;}					
					
					if (currentScore > highScore) {							
						if (!Res.timedMode) {
							saveInt("highest", currentScore);
						} else {
							saveInt("highestime", currentScore);
						}						
					}
					finished = true;
					continue;
				}
				
				worms.remove(i);
				
				// Endless refill is tried in order. First a random pendingNames entry while there
				// are under 22 worms and more than 6 entries, then any entry while under 19 worms,
				// then a fresh shuffled name while under 15. Each death adds at most one worm.
				if (!Res.timedMode) {
					if (worms.size() < 22 && pendingNames.size() > 6) {
						int spawnIndex = this.random.nextInt(pendingNames.size() - 1);
						worms.add(new Worm(true, pendingNames.get(spawnIndex).name, pendingNames.get(spawnIndex).score));
						pendingNames.remove(spawnIndex);
					} else if (worms.size() < 19 && pendingNames.size() > 0) {
						int spawnIndex = 0;
						if (pendingNames.size() > 1) {
							spawnIndex = this.random.nextInt(pendingNames.size() - 1);
						} else
							if (pendingNames.size() == 1){
								spawnIndex = 0;
						}					
						
						worms.add(new Worm(true, pendingNames.get(spawnIndex).name, pendingNames.get(spawnIndex).score));
						pendingNames.remove(spawnIndex);
					} else if (worms.size() < 15){
						// On reaching 78, nameIndex jumps back to 1, so index 0 is used only on
						// the first pass.
						if (nameIndex < 78) {
							worms.add(new Worm(true, Res.shuffledNames.get(nameIndex++), 0));
						} else {
							nameIndex = 1;
							worms.add(new Worm(true, Res.shuffledNames.get(nameIndex), 0));		
						}
					}	
				} else {
					// Timed mode refills only below 12 worms, giving each replacement a starting
					// score of 100..249. nameIndex is not advanced here.
					if(worms.size() < 12) {
						worms.add(new Worm(true, Res.shuffledNames.get(nameIndex), this.random.nextInt(150) + 100));
					}
				}
			}
		}	

		if (++frameTimer > 60) {tickRate = ticksThisSecond;ticksThisSecond = 0;frameTimer = 0;}
		
		// The world shifts opposite to the player's movement. Pellets draw at posX + camera.posX,
		// so the player's worm stays in view.
		if (!paused) {
			if (!worms.get(0).timeUp) {
				camera.posX -= worms.get(0).deltaX;
				camera.posY -= worms.get(0).deltaY;		
			}
		}
		
		for (int i = 0; i < pellets.size(); i++) {
			pellets.get(i).update();
		}
		
		if(!collisionsDisabled) {
		
		// An attached pellet flies toward the head it touched. Once it reaches that point, grow
		// credits the worm and the pellet is removed.
		for (int i = 0; i < pellets.size(); i++) {
			if (checkTimer >= checkInterval) {			
				for (int k = 0; k < worms.size(); k++) {
					pellets.get(i).tryEat(worms.get(k));
				}
			}
			if (pellets.get(i).attached) {				
				if (pellets.get(i).reachedTarget()) {	
					pellets.get(i).grow();	
					pellets.remove(i);	
				}
			}
		}
		}
		
		if (checkTimer >= checkInterval) {checkTimer = 0;}		
	}
	
	@Override
	public void paint(float deltaTime) {			
		
		Graphics c = GameEngine.getGraphics();
		// A grey 900 by 600 rectangle clears the frame before the camera, pellets and worms are
		// drawn on top.
		c.drawRect(0, 0, 900, 600, Color.rgb(35, 35, 35));		
		
		camera.draw(c);	
		
		for (int i = 0; i < pellets.size(); i++) {
			pellets.get(i).draw(c);
		}
		
		// In timed mode, worms are hidden once the countdown ends.
		if(!Res.timedMode || (Res.timedMode && !countdownDone)) {		
			for (int i = 0; i < worms.size(); i++) {			
				worms.get(i).draw(c);
			}
		}
		
		centerButton.draw(c);
		
		// Rebuilt every frame from live worms and the player's, plus, in endless mode, pendingNames
		// entries.
		rankings.clear();
		
		for (int i = 0; i < worms.size(); i++) {			
			rankings.add(new ScoreEntry(worms.get(i).score, worms.get(i).name));
		}
		
		if (!Res.timedMode) {
			for (int i = 0; i < pendingNames.size(); i++) {		
				// Each pending name's score follows the worm at the same index plus its fixed
				// bonus. For example, worm 3 at 40 with a bonus of 200 shows 240.
				pendingNames.get(i).score = worms.get(i).score + bonusScores.get(i);
				rankings.add(pendingNames.get(i));
			}
		}
		
		// The comparator sorts ascending, so the highest score ends up last, which is why the loop
		// below reads from the end.
		Collections.sort(rankings, scoreComparator);		

		// Draws at most eight rows. i runs from size-1 down to size-8 and rank = size - i, so rank
		// 1 is at y 18 and rank 8 at y 144. The i >= 0 check covers fewer than eight entries.
		for (int i = rankings.size() - 1; i > rankings.size()-9; i--) {
			if (i >= 0) {
				drawText("#" + (rankings.size() - i), 500, (rankings.size() - i)*18);			
				drawText(rankings.get(i).name, 550, (rankings.size() - i)*18);			
				drawText(rankings.get(i).score + "", 750, (rankings.size() - i)*18);
			}
		}
		
		c.drawString("Score:  " + worms.get(0).score, 10, 460, scorePaint);
		
		if(showResult && !Res.timedMode) {		
			c.drawImage(Res.resultBanner, 160, 120);
			leftButton.draw(c);
			rightButton.draw(c);
			c.drawNumber(currentScore, 400, 178, resultPaint);			
			c.drawNumber(highScore, 400, 230, resultPaint);
		}
		
		if(showResult && Res.timedMode) {		
			c.drawImage(Res.resultBannerTimed, 160, 60);			
			leftButton.draw(c);
			rightButton.draw(c);			
			c.drawNumber(currentScore, 400, 118, resultPaint);			
			c.drawNumber(highScore, 400, 166, resultPaint);
			
			c.drawImage(Res.timedLine1Image, 230, 190);
			c.drawImage(Res.timedLine2Image, 230, 240);
			c.drawImage(Res.timedLine3Image, 230, 290);			
			// The timed panel lists the top three names, so rankings needs at least three entries
			// here.
			c.drawString(rankings.get(rankings.size() - 1).name, 290, 220, resultPaint);
			c.drawString(rankings.get(rankings.size() - 2).name, 290, 270, resultPaint);
			c.drawString(rankings.get(rankings.size() - 3).name, 290, 320, resultPaint);			
		}		
			
		if (Res.timedMode) {		
			// Pads frames to two digits, so 1 second and 7 frames shows as 1 : 07.
			if (countdownFrames < 10) {
				timerText = "0" + countdownFrames;
			} else {
				timerText = countdownFrames + "";
			}			
			c.drawString(countdownSeconds + " : " + timerText, 250, 50, countdownPaint);
		} 
	}
	
	@Override
	public void touchUp(TouchEvent event) {
		
		centerButton.touchUp(event);			
		
		if(finished) {			
			leftButton.touchUp(event);
			rightButton.touchUp(event);
		}
		
		if(!inBounds(event, centerArea)) {
			worms.get(0).touchUp(event);
		}		
		
		// A release inside centerArea never reaches the worm; it only clears the worm's tapped
		// flag.
		if(inBounds(event, centerArea) && worms.get(0).tapped) {
			worms.get(0).tapped = false;
		}		
	}

	@Override
	public void touchDragged(TouchEvent event) {
		
		centerButton.touchDragged(event);
		
		if(finished) {			
			leftButton.touchDragged(event);
			rightButton.touchDragged(event);
		}
		
		if(!inBounds(event, centerArea)) {
			worms.get(0).touchDragged(event);
		}		
	}
	
	/**
	 * Runs once in the fade after the round ends: the world stops behind the result panel.
	 */
	void onGameOver() {
		spawnEnabled = false;
	}
	
	@Override
	public void backButton() {		
		GameEngine.setScreen(new ExitScreen());
	}

	public void initGame() {

		// The high-score key depends on Res.timedMode, so the mode must be set before this screen
		// is built.
		if (!Res.timedMode) {
			highScore = loadInt("highest");
		}else {
			highScore = loadInt("highestime");
		}
		
		scoreComparator = new ScoreComparator(this);
		
		worms = new ArrayList<Worm>();
		spawnQueue = new ArrayList<SpawnPoint>();
		bonusScores = new ArrayList<Integer>();
		rankIndexes = new ArrayList<Integer>();
		rankings = new ArrayList<ScoreEntry>();
		pendingNames = new ArrayList<ScoreEntry>();
		reserve = new ArrayList<ScoreEntry>();
		
		spareBounds = new Bounds(500, 500, 100, 100);
		centerArea = new Bounds(620, 320, 100, 100);
		unusedRect = new Bounds(10, 10, 100, 100);
		
		centerButton = new GameEngine(620, 320, Res.centerImage, Res.centerOverlay, 1);			
		
		int buttonPosX = 210;
		int buttonPosY = 270;
		
		// Timed mode's taller result panel moves both buttons down to y 340.
		if (Res.timedMode) {
			buttonPosY = 340;
		}
		
		leftButton = new GameEngine(buttonPosX, buttonPosY, Res.leftButtonImage, 2);		
		rightButton = new GameEngine(380, buttonPosY, Res.rightButtonImage, 3);	
		
		// Each round gets a fresh shuffled copy of playerNames. The setup below reads indices
		// 1..34.
		Res.shuffledNames = new ArrayList<String>();
		
		for (int i = 0; i < Res.playerNames.length; i++) {
			Res.shuffledNames.add(Res.playerNames[i]);
		}
		
		Collections.shuffle(Res.shuffledNames);
		
		// The camera must exist before any pellet or segment is built, because Pellet and BodyPart
		// read GameScreen.camera in their constructors.
		camera = new Camera();					
		
		// The player is added first, so it sits at index 0, and its name is then replaced by
		// Res.skinName. Names 1..24 go to 24 computer worms.
		worms.add(new Worm(false, "You", 0));
		
		for (int i = 1; i < 25; i++) {
			worms.add(new Worm(true, Res.shuffledNames.get(i), 0));
		}
		
		worms.get(0).name = Res.skinName;
		
		// Ten pending names take shuffled names 25..34. Each is paired with a bonus of 150..299
		// used by the leaderboard.
		for (int i = 0; i < 10; i++) {
			bonusScores.add(this.random.nextInt(150) + 150);
			rankIndexes.add(i);
			pendingNames.add(new ScoreEntry(0, Res.shuffledNames.get(i + 25)));
		}
		
		pellets = new ArrayList<Pellet>();

		// A round starts with 680 pellets, above the 350 refill threshold used in tick.
		for (int i = 0; i < 680; i++) {
			pellets.add(new Pellet(this.random.nextInt(Res.worldWidth - 100) + 50, 
					               this.random.nextInt(Res.worldHeight - 50) + 50, false));
		}					
	}
}
