package org.alvelia.activity.datasave;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of strings behind each DataSave class; each class names its own file.
 */
final class DataSave {

    static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void save(Context context, String name, String key, String value) {
        getSp(context, name).edit().putString(key, value).commit();
    }

    /**
     * A missing key gives "", so callers may call equals on the result.
     */
    static String get(Context context, String name, String key) {
        return getSp(context, name).getString(key, "");
    }
}
