/*
 * Reports whether the device has a connected network by asking the ConnectivityManager for the
 * active network.
 */
package com.evlalor.woodandoorlockscreen.apps2019.SplashExit.Global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Globals {

    /**
     * True while the device has a connected network.
     */
    public static boolean CheckNet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo answers null when no network is active, so the null check comes
        // first and short-circuits to false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
