/*
 * Holds one hiscore entry, a user name with its score and ranking, filled through setters; unset
 * fields keep the Java defaults of zero and null.
 */
package com.dorronix.bouncing.util;

public class UtilHiscoresData {
	private int score;
	private int ranking;
	private String user;

	public void UtilHiscoreData() {
	}
	
	public void setScore(int score) {
		this.score=score;
	}

	public void setUser(String user) {
		this.user=user;
	}

	public int getScore() {
		return score;
	}

	public String getUser() {
		return user;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public int getRanking() {
		return ranking;
	}
}
