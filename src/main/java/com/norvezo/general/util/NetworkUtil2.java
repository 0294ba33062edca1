/*
 * Maps the device's connectivity to small integer codes. getNetworkType checks the active network;
 * getNetworkState first checks for a connected VPN and otherwise falls back to getNetworkType.
 */
package com.norvezo.general.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil2 {

    /**
     * -1 without a connection, 1 on mobile data, 2 on wifi.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Any connected type other than wifi counts as 1, not only mobile data.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    /**
     * As getNetworkType, but 3 while a VPN is connected.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo vpn = manager.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        // A connected VPN wins over the network beneath it, so a phone on wifi through a VPN gives
        // 3, not 2.
        if (vpn != null && vpn.isConnected()) {
            return 3;
        }
        return getNetworkType(context);
    }
}
