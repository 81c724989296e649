package org.alvelia.util;

import org.alvelia.OriginalityApplication;

public class ThreadUtil {

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void runInUIThread(Runnable task, long delayMillis) {
        OriginalityApplication.getMainHandler().postDelayed(task, delayMillis);
    }
}
