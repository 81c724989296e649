/*
 * Extends the GSY standard player with two hidden full-size text layers and a top-end bar of two
 * text buttons, all added after the player's own views so they draw over them. Clicks on the
 * buttons go to whichever listener has been set, and nothing happens when none is. setUp with a
 * list hides the trial-end layer and plays only the first source. Auto-completion records whether
 * playback ended in fullscreen before the player's own completion handling runs.
 */
package org.alvelia.video.gsy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 课程播放器：多个视频源（播放第一个），播放中的收藏和笔记按钮，播放完毕层 mLyFinish 和试看结束层 mLyTrySee。
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    /**
     * 播放完毕层，DetailMoreTypeActivity 在播放完毕时显示。
     */
    public View mLyFinish;
    /**
     * 试看结束层。
     */
    public View mLyTrySee;
    /**
     * 全屏时播放完毕。
     */
    public boolean isFullFinishVideo;

    private onClickCollectVideoListener mOnClickCollectVideoListener;
    private onClickNoteVideoListener mOnClickNoteVideoListener;
    /**
     * 目录页设置的“下一个视频”回调。
     */
    private onSampleVideoCilckNextListener mOnSampleVideoCilckNextListener;

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both layers start GONE; callers show them by setting visibility on these fields.
        mLyFinish = addLayer(context, "播放完毕");
        mLyTrySee = addLayer(context, "试看结束");

        LinearLayout bar = new LinearLayout(context);
        // Declared final so the click listener can pass this exact TextView, letting the collect
        // listener change its label.
        final TextView tvCollect = new TextView(context);
        tvCollect.setText("收藏");
        TextView tvNote = new TextView(context);
        tvNote.setText("笔记");
        bar.addView(tvCollect);
        bar.addView(tvNote);
        // Placed at top and end of the player's frame, sized to wrap the two labels.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        tvCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickCollectVideoListener != null) {
                    mOnClickCollectVideoListener.onClickCollect(tvCollect);
                }
            }
        });
        tvNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickNoteVideoListener != null) {
                    mOnClickNoteVideoListener.onClickNote(v);
                }
            }
        });
    }

    private View addLayer(Context context, String text) {
        TextView layer = new TextView(context);
        layer.setText(text);
        layer.setGravity(Gravity.CENTER);
        layer.setVisibility(GONE);
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layer;
    }

    /**
     * 设置播放源，播放第一个。
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        // Hiding the trial-end layer first clears one left showing by a previous source. The list
        // must be non-empty or get(0) throws, and any further entries are ignored.
        mLyTrySee.setVisibility(GONE);
        return setUp(url.get(0).getUrl(), cacheWithPlay, title);
    }

    @Override
    protected void onAutoCompletion() {
        // Set before super so the flag is already true when the player's completion handling runs;
        // nothing in this class clears it.
        if (mIfCurrentIsFullscreen) {
            isFullFinishVideo = true;
        }
        super.onAutoCompletion();
    }

    public void setOnClickCollectVideoListener(onClickCollectVideoListener listener) {
        mOnClickCollectVideoListener = listener;
    }

    public void setOnClickNotetVideoListener(onClickNoteVideoListener listener) {
        mOnClickNoteVideoListener = listener;
    }

    public void setOnmSampleVideoCilckNextListener(onSampleVideoCilckNextListener listener) {
        mOnSampleVideoCilckNextListener = listener;
    }

    public interface onClickCollectVideoListener {
        void onClickCollect(TextView textView);
    }

    public interface onClickNoteVideoListener {
        void onClickNote(View view);
    }

    public interface onSampleVideoCilckNextListener {
        void onSamleClickVideo(int type);
    }
}
