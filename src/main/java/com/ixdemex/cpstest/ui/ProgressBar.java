package com.ixdemex.cpstest.ui;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog shown while the profile loads.
 */
public class ProgressBar extends ProgressDialog {
    public ProgressBar(Context context) {
        super(context);
        setMessage("Please wait...");
    }
}
