/*
 * Reports connectivity and the device's timezone offset. isNetworkAvailable asks the app
 * instance's ConnectivityManager whether the mobile network, and failing that Wi-Fi, is in the
 * CONNECTED state. Other network types are not checked, and any exception counts as offline.
 */
package com.alnetor.ewaapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alnetor.ewaapp.EwaApp;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) EwaApp
                    .getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            } else {
                netInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getCurrentTimezone() {
        // Pattern "Z" formats the default zone's current UTC offset, for example +0300 for three
        // hours ahead of UTC.
        return new SimpleDateFormat("Z", Locale.getDefault()).format(System.currentTimeMillis());
    }
}
