/*
 * Reports whether an active network exists and is connected; a null active NetworkInfo counts as
 * offline.
 */
package com.ixdemex.cpstest.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckConnection {
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected();
    }
}
