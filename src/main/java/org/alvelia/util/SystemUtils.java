package org.alvelia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.alvelia.OriginalityApplication;

public class SystemUtils {

    /**
     * The app's own package info; an empty one if the package can't be found.
     */
    public static PackageInfo getPackageInfo() {
        Context context = OriginalityApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }
}
