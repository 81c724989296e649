/*
 * Rotates a one-line ticker through a list of notices using two stacked TextViews: on each step
 * the shown title slides up and out on tvNext while the next title slides in from below on
 * tvCurrent. setTipList loads the list and schedules a self-reposting Runnable; attaching to a
 * window reschedules it and detaching cancels it. The loop is only scheduled when there are at
 * least two notices.
 */
package org.alvelia.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.api.entity.entity.NoticeEntity;

/**
 * One-line notice ticker. It shows the news_title of each notice in turn, the next title rolling
 * up from below every few seconds while the view is attached.
 */
public class LooperTextView extends FrameLayout {

  private static final long INTERVAL = 3000;
  private static final long ANIM_DURATION = 500;

  private final List<NoticeEntity.NewsListBean> tipList = new ArrayList<>();
  private final TextView tvCurrent;
  private final TextView tvNext;
  private int curIndex = 0;

  private final Runnable loop = new Runnable() {
    @Override
    public void run() {
      showNext();
      // The Runnable reposts itself, so one post keeps the rotation going until removeCallbacks
      // cancels it.
      postDelayed(this, INTERVAL);
    }
  };

  public LooperTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    tvCurrent = newTextView(context);
    tvNext = newTextView(context);
    tvNext.setVisibility(INVISIBLE);
    // tvNext is added first so that tvCurrent, added last, draws on top of it.
    addView(tvNext);
    addView(tvCurrent);
  }

  private TextView newTextView(Context context) {
    TextView tv = new TextView(context);
    tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setSingleLine(true);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tv.setTextColor(Color.parseColor("#333333"));
    return tv;
  }

  /**
   * Replaces the notices and starts over at the first one.
   */
  public void setTipList(List<NoticeEntity.NewsListBean> list) {
    tipList.clear();
    if (list != null) {
      tipList.addAll(list);
    }
    curIndex = 0;
    tvCurrent.setText(tipList.isEmpty() ? "" : tipList.get(0).getNews_title());
    // Any pending step is removed before a new one is scheduled, so repeated calls don't stack two
    // loops.
    removeCallbacks(loop);
    if (tipList.size() > 1) {
      postDelayed(loop, INTERVAL);
    }
  }

  private void showNext() {
    if (tipList.size() < 2) {
      return;
    }
    // The index wraps around: with three notices it runs 1, 2, 0, 1.
    curIndex = (curIndex + 1) % tipList.size();
    // The outgoing title is copied onto tvNext, which animates away while tvCurrent already holds
    // the new title.
    tvNext.setText(tvCurrent.getText());
    tvNext.setVisibility(VISIBLE);
    tvCurrent.setText(tipList.get(curIndex).getNews_title());
    Animation out = translate(0f, -1f);
    out.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The outgoing copy is hidden once it has slid out, so it does not stay over the new
        // title.
        tvNext.setVisibility(INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    tvNext.startAnimation(out);
    tvCurrent.startAnimation(translate(1f, 0f));
  }

  /**
   * The offsets are fractions of the view's own height: 0 to -1 moves one height up, and 1 to 0
   * rises from one height below.
   */
  private Animation translate(float fromY, float toY) {
    TranslateAnimation anim = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    anim.setDuration(ANIM_DURATION);
    return anim;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onAttachedToWindow mirrors setTipList, so a list set while the view was detached starts
    // rotating on reattach.
    removeCallbacks(loop);
    if (tipList.size() > 1) {
      postDelayed(loop, INTERVAL);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(loop);
    super.onDetachedFromWindow();
  }
}
