/*
 * Classifies the active network as none, Wi-Fi, 2G, 3G, 4G or generic mobile from the connectivity
 * and telephony constants, and starts a direct phone call.
 */
package org.alvelia.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class AppUtil {

    /**
     * 获取网络状态: APPCode.NETWORN_NONE (0) without a connection, else the APPCode.NETWORN_* type.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return APPCode.NETWORN_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return APPCode.NETWORN_WIFI;
        }
        // Any connected type other than Wi-Fi and mobile also reports NETWORN_MOBILE.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return APPCode.NETWORN_MOBILE;
        }
        // Mobile subtypes map to generations: GPRS or EDGE gives 2G, UMTS or the HSPA family gives
        // 3G, LTE gives 4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return APPCode.NETWORN_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return APPCode.NETWORN_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return APPCode.NETWORN_4G;
            // Subtypes not listed, including unknown ones, fall back to the generic mobile code.
            default:
                return APPCode.NETWORN_MOBILE;
        }
    }

    /**
     * 拨打电话
     */
    public static void CallPhone(Context context, String phone) {
        // ACTION_CALL dials without the dialer's confirmation and needs the CALL_PHONE permission;
        // without it startActivity throws SecurityException. The number is appended unescaped.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Needed when context is not an Activity, because starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
