package org.alvelia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences. Objects are stored as JSON strings.
 */
public class PreferencesUtil {

    private static final String NAME = "originality_preferences";
    private SharedPreferences preferences;

    public PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    /**
     * null when nothing is stored under the key or the stored JSON can't be read.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return JsonUtil.fromJson(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.logD("getObject " + key + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * null removes the entry.
     */
    public void saveObject(String key, Object object) {
        if (object == null) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, JsonUtil.toJson(object)).commit();
        }
    }
}
