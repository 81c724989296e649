package org.alvelia.activity.datasave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户登录信息保存 (username, phpsessid, verify_status, user_id, avatar)
 */
public class UserInfoDataSave {

    private static final String NAME = "user_info";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    /**
     * A missing key gives "", so callers may call equals on the result.
     */
    public static String get(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().commit();
    }
}
