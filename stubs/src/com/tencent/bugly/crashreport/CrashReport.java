// Stand-in for the Bugly crash report SDK (the real one would send reports to its maker).
// It does nothing: no crash handler is installed and nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void setUserId(String userId) {
    }
}
