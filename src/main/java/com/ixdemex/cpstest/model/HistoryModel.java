/*
 * Gson fills the four text fields from the server's JSON by their plain names, and with only
 * getters a parsed round is read-only.
 */
package com.ixdemex.cpstest.model;

/**
 * One past round of the user from getUserScore.
 */
public class HistoryModel {
    private String date;
    private String score;
    private String clicks;
    private String timer;

    public String getDate() {
        return date;
    }

    public String getScore() {
        return score;
    }

    public String getClicks() {
        return clicks;
    }

    public String getTimer() {
        return timer;
    }
}
