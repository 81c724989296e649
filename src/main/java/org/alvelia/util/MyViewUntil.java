/*
 * Reports the screen width in pixels; an instance is needed because the method isn't static.
 */
package org.alvelia.util;

import android.content.Context;

public class MyViewUntil {

    /**
     * 屏幕宽度 (px)
     */
    public int get_windows_width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
