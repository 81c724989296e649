// Stand-in for GSYVideoManager (GSYVideoPlayer is not served by Maven Central). It remembers the
// player that was last started, answers its play position, and has no cache to clear.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager sInstance = new GSYVideoManager();

    private GSYVideoPlayer mPlayer;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    public GSYVideoPlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(GSYVideoPlayer player) {
        mPlayer = player;
    }

    /** Position in ms of the player last started, 0 if none. */
    public long getPlayPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPositionWhenPlaying();
    }

    /** Nothing is downloaded or cached by the stand-in, so there is nothing to clear. */
    public void clearDefaultCache(Context context, String url) {
    }
}
