/*
 * Gson maps first_name onto firstName and the other keys by field name, all as strings. A key
 * absent from the JSON leaves its field null, and with no setters a row is read-only once parsed.
 */
package com.ixdemex.cpstest.model;

import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard row from getScore. Numbers come as text, e.g. score "6.6".
 */
public class ScoreModel {
    @SerializedName("first_name")
    private String firstName;
    private String score;
    private String clicks;
    private String timer;
    private String image;

    public String getFirstName() {
        return firstName;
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

    public String getImage() {
        return image;
    }
}
