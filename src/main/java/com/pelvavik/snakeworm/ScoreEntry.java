/*
 * A leaderboard row of name and score; pending names' scores are rewritten each frame.
 */
package com.pelvavik.snakeworm;

public class ScoreEntry {
	
	int score;
    String name; 
    
    public ScoreEntry(int score, String name) {
        this.score = score;
        this.name = name;
    }
}
