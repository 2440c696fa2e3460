/*
 * Gson fills these fields from the profile JSON, mapping first_name and last_name through
 * SerializedName and email and image by field name; with no setters the object is read-only after
 * parsing.
 */
package com.ixdemex.cpstest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's details from getProfile.
 */
public class ProfileModel {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String image;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }
}
