/*
 * Provides a null-or-empty string check and a permission helper that asks only for the permissions
 * the activity does not yet hold.
 */
package org.alvelia.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class StringUtil {

    /**
     * Request code passed to the activity's onRequestPermissionsResult for openPermission's
     * request.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 申请尚未授予的权限
     */
    public static void openPermission(Activity activity, String[] permissions) {
        if (activity == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // A null array throws NullPointerException here; an empty one requests nothing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Skipped when everything is granted, so no dialog or callback follows.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), REQUEST_PERMISSION_CODE);
        }
    }
}
