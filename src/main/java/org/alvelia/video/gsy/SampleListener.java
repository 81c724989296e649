/*
 * Implements each StandardVideoAllCallBack method as a no-op, so a listener can extend it and
 * override only the player events it handles, such as onPrepared or onAutoComplete. The url and
 * extra objects are ignored here.
 */
package org.alvelia.video.gsy;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放回调的空实现，按需覆盖。onTrySeeVideo 为试看结束。
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    public void onTrySeeVideo(String url, Object... objects) {
    }
}
