package org.alvelia.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast helpers. Null or empty text (a reply without a message) shows nothing.
 */
public class ToastUtil {

    public static void toastShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }
}
