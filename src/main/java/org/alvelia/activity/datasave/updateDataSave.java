package org.alvelia.activity.datasave;

import android.content.Context;

/**
 * 刷新标记保存 (state)
 */
public class updateDataSave {

    private static final String NAME = "update_info";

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
