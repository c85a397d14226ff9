/*
 * Orders score entries ascending by score, so after sorting the leader is last, which is why
 * GameScreen reads its leaderboard from the end.
 */
package com.pelvavik.snakeworm;

import java.util.Comparator;

public class ScoreComparator implements Comparator<ScoreEntry> {
	
	final GameScreen owner;
	
	public ScoreComparator(GameScreen owner) {
		this.owner = owner;
	}
	
	public int compareScores(ScoreEntry one, ScoreEntry two) {		

		return one.score - two.score;
	}

	@Override
	public int compare(ScoreEntry one, ScoreEntry two) {
		
		return compareScores(one, two);		
	}  
}
