package org.alvelia.activity.datasave;

import android.content.Context;

/**
 * 钱包数据保存 (wallet, ebc, total_income, yes_income)
 */
public class YueDataSave {

    private static final String NAME = "yue_info";

    public static void save(Context context, String key, String value) {
        DataSave.save(context, NAME, key, value);
    }

    /**
     * A missing key gives "".
     */
    public static String get(Context context, String key) {
        return DataSave.get(context, NAME, key);
    }
}
