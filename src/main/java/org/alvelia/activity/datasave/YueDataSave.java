package org.alvelia.activity.datasave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 钱包数据保存 (wallet, ebc, total_income, yes_income)
 */
public class YueDataSave {

    private static final String NAME = "yue_info";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    /**
     * A missing key gives "".
     */
    public static String get(Context context, String key) {
        return getSp(context).getString(key, "");
    }
}
