// Stand-in for GSYVideoPlayer's base player view (GSYVideoPlayer is not served by Maven Central).
// It renders and decodes nothing. It keeps the url, the state (normal, preparing, playing,
// paused, complete) and the position, which runs on the uptime clock while playing. The length
// of the video is what MediaMetadataRetriever reports for the url (0 when unknown; then the
// video never completes). It calls the StandardVideoAllCallBack as a player would: onPrepared
// once started, onAutoComplete at the end, onClickStartError with no url, and
// onEnterFullscreen/onQuitFullscreen. Fullscreen is a state of this same view; there is no
// separate full-window player. There is no seek bar. Touch, rotation, animation and lock
// settings are accepted and have no effect.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;
import java.util.HashMap;

public class GSYVideoPlayer extends FrameLayout {

    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PREPARING = 1;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected StandardVideoAllCallBack mVideoAllCallBack;
    protected boolean mIfCurrentIsFullscreen;
    private String mUrl;
    private String mTitle = "";
    private int mCurrentState = CURRENT_STATE_NORMAL;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private View mThumbImageView;
    private int mDuration;
    /** Position at the last start, pause or seek. */
    private int mPosition;
    /** Uptime at which playing last (re)started. */
    private long mPlayingSince;

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            mCurrentState = CURRENT_STATE_PLAYING;
            mPlayingSince = SystemClock.uptimeMillis();
            if (mThumbImageView != null) {
                mThumbImageView.setVisibility(GONE);
            }
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, GSYVideoPlayer.this);
            }
            scheduleComplete();
        }
    };

    private final Runnable mComplete = new Runnable() {
        @Override
        public void run() {
            mPosition = mDuration;
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            onAutoCompletion();
        }
    };

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleTextView = new TextView(context);
        mBackButton = new ImageView(context);
        mFullscreenButton = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(mTitleTextView, titleParams);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mComplete);
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        mPosition = 0;
        mDuration = 0;
        return true;
    }

    /** Starts the video set by setUp; it is prepared on the next turn of the main looper. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.instance().setPlayer(this);
        mDuration = readDuration(mUrl);
        mPosition = 0;
        mCurrentState = CURRENT_STATE_PREPARING;
        mHandler.post(mPrepared);
    }

    private static int readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private void scheduleComplete() {
        mHandler.removeCallbacks(mComplete);
        if (mCurrentState == CURRENT_STATE_PLAYING && mDuration > 0) {
            mHandler.postDelayed(mComplete, Math.max(0, mDuration - getCurrentPositionWhenPlaying()));
        }
    }

    /** The video played to its end. */
    protected void onAutoCompletion() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            long position = mPosition + SystemClock.uptimeMillis() - mPlayingSince;
            return (int) (mDuration > 0 ? Math.min(position, mDuration) : position);
        }
        if (mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            return mPosition;
        }
        return 0;
    }

    public int getPlayPosition() {
        return getCurrentPositionWhenPlaying();
    }

    public int getDuration() {
        return mDuration;
    }

    /** Playing always starts at 0 here. */
    public long getSeekOnStart() {
        return 0;
    }

    /** Nothing is streamed, so nothing is buffered ahead. */
    public int getBuffterPoint() {
        return 0;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            mCurrentState = CURRENT_STATE_PAUSE;
            mHandler.removeCallbacks(mComplete);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
            mPlayingSince = SystemClock.uptimeMillis();
            scheduleComplete();
        }
    }

    /** Resumes a paused video from position (ms). */
    public void onVideoResume(int position) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mPosition = position;
        }
        onVideoResume();
    }

    public void release() {
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mComplete);
        mCurrentState = CURRENT_STATE_NORMAL;
        mPosition = 0;
        if (GSYVideoManager.instance().getPlayer() == this) {
            GSYVideoManager.instance().setPlayer(null);
        }
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            return;
        }
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.instance().setPlayer(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        }
    }

    private void quitFullscreen() {
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Leaves fullscreen if the current player of this activity is fullscreen; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = GSYVideoManager.instance().getPlayer();
        if (player != null && player.mIfCurrentIsFullscreen && player.getContext() == context) {
            player.quitFullscreen();
            return true;
        }
        return false;
    }

    /** A turn to landscape goes fullscreen, a turn back to portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, true, true);
        } else if (mIfCurrentIsFullscreen) {
            quitFullscreen();
        }
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            removeView(mThumbImageView);
        }
        mThumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setSeekRatio(float seekRatio) {
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
    }
}
