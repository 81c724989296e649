// Stand-in for GSYVideoPlayer's player callback (GSYVideoPlayer is not served by Maven Central).
// Each call gets the url and objects = {title, player}. The stand-in player calls onPrepared,
// onAutoComplete, onClickStartError, onEnterFullscreen and onQuitFullscreen; it has no seek bar,
// no touch seeking and no small window, so onClickSeekbar, onTouchScreenSeekPosition and
// onQuitSmallWidget are never called.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onClickSeekbar(String url, Object... objects);

    void onTouchScreenSeekPosition(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);
}
