/*
 * Debug and info logging under one fixed tag, skipped when the public mIsLog switch is false or
 * the message is null.
 */
package org.alvelia.util;

import android.util.Log;

public class LogUtil {

    public static boolean mIsLog = true;

    public static void logD(String $msg) {
        if (mIsLog && $msg != null) {
            Log.d("TvUniversity", $msg);
        }
    }

    public static void logI(String $msg) {
        if (mIsLog && $msg != null) {
            Log.i("TvUniversity", $msg);
        }
    }
}
