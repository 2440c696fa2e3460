/*
 * Keeps a login session in the "clicker" shared preferences file. createLoginSession writes the
 * profile fields and a logged-in flag, isLoggedIn and getUserDetails read them back, and
 * logoutUser wipes the file. checkLogin and logoutUser both start HomeActivity from the stored
 * context, so that context must be able to launch an activity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.ixdemex.cpstest;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixdemex.cpstest.ui.HomeActivity;

import java.util.HashMap;

public class SessionManager {

    SharedPreferences pref;
    /**
     * One editor is created in the constructor and reused by every write, so edits from different
     * methods share it until they are committed.
     */
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "clicker";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_TYPE = "type";
    public static final String KEY_GID = "guestId";
    public static final String KEY_FBID = "fbuserId";
    public static final String IMAGE_URL = "imageUrl";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String KEY_EMAIL = "email";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * type is stored as a string, so 2 is saved as "2" and getUserDetails returns "2". commit
     * writes synchronously before this method returns.
     */
    public void createLoginSession(String email, String firstName,String lastName,int type, String fbuserId,String guestId,String imageURl) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(FIRST_NAME, firstName);
        editor.putString(LAST_NAME, lastName);
        editor.putString(KEY_EMAIL, email);
        editor.putString(IMAGE_URL, imageURl);
        editor.putString(KEY_TYPE, String.valueOf(type));
        editor.putString(KEY_FBID, fbuserId);
        editor.putString(KEY_GID, guestId);
        editor.commit();
    }

    /**
     * Returns true and opens HomeActivity only when the flag is set. Otherwise nothing starts and
     * false is returned.
     */
    public boolean checkLogin() {
        if (this.isLoggedIn()) {
            Intent i = new Intent(_context, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            _context.startActivity(i);
            return true;
        }
        return false;
    }

    /**
     * Each entry is null when its key was never stored or was cleared by logoutUser.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(FIRST_NAME, pref.getString(FIRST_NAME, null));
        user.put(LAST_NAME, pref.getString(LAST_NAME, null));
        user.put(KEY_TYPE, pref.getString(KEY_TYPE, null));
        user.put(IMAGE_URL, pref.getString(IMAGE_URL, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        user.put(KEY_FBID, pref.getString(KEY_FBID, null));
        return user;
    }

    /**
     * clear drops every key in the file, including the logged-in flag, so isLoggedIn returns false
     * afterward.
     */
    public void logoutUser() {
        editor.clear();
        editor.commit();
        Intent i = new Intent(_context, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }
}
