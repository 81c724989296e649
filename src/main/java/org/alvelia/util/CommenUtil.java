/*
 * Process-wide singleton holding a resource base path and a video base path, each built by joining
 * a host prefix with an optional URL suffix.
 */
package org.alvelia.util;

import android.text.TextUtils;

public class CommenUtil {
    private String resPath;
    private String videoPath;

    private CommenUtil() {
    }

    static private CommenUtil commen;

    /**
     * Locks on the class on every call and creates the instance only on the first, so all callers
     * share one object.
     */
    public static CommenUtil getInstance() {
        synchronized (CommenUtil.class) {
            if (null == commen) {
                synchronized (CommenUtil.class) {
                    commen = new CommenUtil();
                }
            }
        }
        return commen;
    }

    public String getResPath() {
        return resPath;
    }

    /**
     * resPath becomes IP + resUrl, or just IP when resUrl is null or empty; for example "h/" and
     * "img" give "h/img".
     */
    public void setResPath(String IP,String resUrl) {
        if(!TextUtils.isEmpty(resPath)){
            resPath = "";
        }
        if (TextUtils.isEmpty(resUrl)) {
            resPath =IP;
        } else {
            resPath = IP+resUrl;
        }
    }
    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Same joining rule as setResPath, stored in videoPath.
     */
    public void setVideoPath(String IP,String videoUrl) {
        if(!TextUtils.isEmpty(videoPath)){
            videoPath = "";
        }
        if (TextUtils.isEmpty(videoUrl)) {
            videoPath =IP ;
        } else {
            videoPath = IP+videoUrl;
        }
    }

}
