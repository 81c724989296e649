package org.alvelia.activity.datasave;

import android.content.Context;

/**
 * 用户登录信息保存 (username, phpsessid, verify_status, user_id, avatar)
 */
public class UserInfoDataSave {

    private static final String NAME = "user_info";

    public static void save(Context context, String key, String value) {
        DataSave.save(context, NAME, key, value);
    }

    /**
     * A missing key gives "".
     */
    public static String get(Context context, String key) {
        return DataSave.get(context, NAME, key);
    }

    public static void clear(Context context) {
        DataSave.getSp(context, NAME).edit().clear().commit();
    }
}
