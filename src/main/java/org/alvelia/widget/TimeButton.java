/*
 * Countdown button that is disabled while counting, shows the remaining seconds, and then
 * re-enables itself with retry text and calls the listener. The button acts as its own Runnable:
 * run does one tick and reposts itself after one second through the view's message queue. stop
 * cancels the pending tick, and the button calls stop itself when it is detached from its window.
 */
package org.alvelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import org.alvelia.util.LogUtil;

/**
 * 计时器按钮
 */

public class TimeButton extends Button implements Runnable {

  private OnTimeListener onTimeListener = null;//接口变量
  private boolean run = false; //计时器是否在运行
  private long mSecond;//剩余的秒数
  private boolean isComplete = false;//是否完成倒计时

  public TimeButton(Context context) {
    super(context);
  }

  public TimeButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimeButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  //计时器接口
  public interface OnTimeListener {
    void onComplete();
  }

  //方法：设置计时器接口
  public void setOnTimeListener(OnTimeListener tl) {
    onTimeListener = tl;
  }

  //方法:设置计时器时间
  public void setTime(long second) {
    mSecond = second;
  }

  //方法：剩余时间显示计算
  private void ComputeTime() {
    // Trace for begin(3): the immediate run shows 2, the next ticks show 1 and 0, and the fourth
    // run takes the count to -1 and completes, three seconds after begin.
    mSecond--;
    if (mSecond < 0) {
      isComplete = true;
    }
  }

  public boolean isRun() {
    return run;
  }

  /**
   * Only changes the flag; it neither starts nor cancels ticking.
   */
  public void setRun(boolean run) {
    this.run = run;
  }

  public void begin(int second) {
    // Cancelling any queued tick first keeps repeated begin calls from running two countdown
    // chains at double speed.
    stop();
    if (!run) {
      run = true;
    }
    this.setEnabled(false);
    isComplete = false;
    setTime(second);
    run();
  }

  public void stop() {
    run = false;
    removeCallbacks(this);
  }

  @Override
  public void run() {//如果计时没有结束就1秒1秒减少，并且显示减少后的值，否则显示重新获取
    ComputeTime();
    if (isComplete) {
      run = false;
      // The count is reset from -1 to 0 so that a later tick or read does not see a negative
      // value.
      mSecond = 0;
      this.setText("重新获取");
      this.setEnabled(true);
      if (onTimeListener != null) {
        onTimeListener.onComplete();
      }
    } else {
      run = true;
      this.setText(mSecond + "秒后重发");
      postDelayed(this, 1000);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    LogUtil.logD("onDetachedFromWindow stop()");
    // Stopping on detach keeps queued ticks from updating a view that has left the window.
    stop();
    super.onDetachedFromWindow();
  }

}
