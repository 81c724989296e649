// Stand-in for the JPush push SDK (not served by Maven Central). It does nothing: no push
// service is started and no connection is made. The registration id is always empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
