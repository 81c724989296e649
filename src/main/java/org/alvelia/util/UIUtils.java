package org.alvelia.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.alvelia.OriginalityApplication;

public class UIUtils {

    private static Context getContext() {
        return OriginalityApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * Inflates the layout attached to parent (with the parent's themed context) and returns the
     * parent, so callers can bind or look up the new views through it. Without a parent the new
     * root is returned.
     */
    public static View inflate(int resId, ViewGroup parent) {
        Context context = parent != null ? parent.getContext() : getContext();
        return View.inflate(context, resId, parent);
    }

    /**
     * Shows a short toast from any thread.
     */
    public static void showToastSafe(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.toastShort(getContext(), text);
        } else {
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShort(getContext(), text);
                }
            }, 0);
        }
    }
}
