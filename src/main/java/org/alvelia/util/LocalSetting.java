/*
 * Mutable holder for one local playback preference flag, which is false until set.
 */
package org.alvelia.util;

public class LocalSetting {
    private boolean isNetPlayStatus;//是否非WIFI环境总能播放

    public boolean isNetPlayStatus() {
        return isNetPlayStatus;
    }

    public void setNetPlayStatus(boolean netPlayStatus) {
        isNetPlayStatus = netPlayStatus;
    }
}
