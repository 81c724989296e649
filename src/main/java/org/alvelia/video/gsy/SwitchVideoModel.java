/*
 * Holds one video source's play URL; the name passed to the constructor is dropped.
 */
package org.alvelia.video.gsy;

/**
 * 视频源的播放地址；名称（如“普通”）不显示，不保存。
 */
public class SwitchVideoModel {

    private String url;

    public SwitchVideoModel(String name, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
