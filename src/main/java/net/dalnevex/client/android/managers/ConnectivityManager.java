/*
 * Static checks of the active network through the platform connectivity service. Each call fetches
 * the active NetworkInfo again, so a result describes the moment of the call. The class has the
 * same simple name as android.net.ConnectivityManager, which is why the platform type is always
 * written fully qualified.
 */
package net.dalnevex.client.android.managers;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state: connected at all, over Wi-Fi, and fast enough for calls.
 */
public class ConnectivityManager {

    private static NetworkInfo getNetworkInfo(Context context) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service counts as no active network, so all three checks then return
        // false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }

    /** Connected over Wi-Fi/Ethernet, or over a mobile network of 3G speed or better. */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Any connected type other than mobile, such as Wi-Fi, Ethernet or Bluetooth, counts as
        // fast without further checks.
        if (info.getType() != android.net.ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        // The 2G-class subtypes and UNKNOWN count as slow. Every other subtype, such as UMTS or
        // LTE, falls to default and counts as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
