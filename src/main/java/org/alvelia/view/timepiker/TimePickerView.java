/*
 * Builds a bottom sheet with year, month, day, hour and minute NumberPickers and shows it by
 * adding a dimmed full-screen overlay to the activity's content view. Year and month changes reset
 * the day wheel's maximum to that month's length. setTime fills the wheels, and getTime reads them
 * back into a Date with zero seconds. 确定 passes that Date to the listener, if one is set, and then
 * removes the overlay.
 */
package org.alvelia.view.timepiker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: a panel that slides up from the bottom of the activity with year, month, day, hour
 * and minute wheels. 确定 hands the chosen time to the OnTimeSelectListener and closes the panel.
 */
public class TimePickerView {

  public enum Types {
    ALL
  }

  public interface OnTimeSelectListener {
    void onTimeSelect(Date date);
  }

  private static final int START_YEAR = 1990;
  private static final int END_YEAR = 2100;

  private final ViewGroup decorView;
  private final FrameLayout rootView;
  private final LinearLayout contentContainer;
  private final NumberPicker wvYear;
  private final NumberPicker wvMonth;
  private final NumberPicker wvDay;
  private final NumberPicker wvHours;
  private final NumberPicker wvMins;
  private OnTimeSelectListener timeSelectListener;
  private boolean cancelable;

  public TimePickerView(Context context, Types type) {
    // The context must be an Activity, or this cast throws.
    decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

    rootView = new FrameLayout(context);
    rootView.setBackgroundColor(Color.parseColor("#60000000"));
    rootView.setClickable(true);
    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap on the dim area closes the panel only after setCancelable(true); by default it
        // does nothing.
        if (cancelable) {
          dismiss();
        }
      }
    });

    contentContainer = new LinearLayout(context);
    contentContainer.setOrientation(LinearLayout.VERTICAL);
    contentContainer.setBackgroundColor(Color.WHITE);
    // Being clickable, the white panel takes its own taps, so they don't reach the overlay's close
    // listener.
    contentContainer.setClickable(true);
    rootView.addView(contentContainer, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

    LinearLayout bar = new LinearLayout(context);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    Button btnCancel = new Button(context);
    btnCancel.setText("取消");
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    Button btnSubmit = new Button(context);
    btnSubmit.setText("确定");
    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (timeSelectListener != null) {
          timeSelectListener.onTimeSelect(getTime());
        }
        dismiss();
      }
    });
    View space = new View(context);
    bar.addView(btnCancel);
    // The weighted empty view fills the spare width, so 取消 sits at the left and 确定 at the right.
    bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
    bar.addView(btnSubmit);
    contentContainer.addView(bar);

    LinearLayout wheels = new LinearLayout(context);
    wheels.setOrientation(LinearLayout.HORIZONTAL);
    contentContainer.addView(wheels);
    wvYear = addWheel(context, wheels, START_YEAR, END_YEAR);
    wvMonth = addWheel(context, wheels, 1, 12);
    wvDay = addWheel(context, wheels, 1, 31);
    wvHours = addWheel(context, wheels, 0, 23);
    wvMins = addWheel(context, wheels, 0, 59);

    NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateDayRange();
      }
    };
    wvYear.setOnValueChangedListener(dayRange);
    wvMonth.setOnValueChangedListener(dayRange);
    // The wheels start at the current time.
    setTime(new Date());
  }

  private NumberPicker addWheel(Context context, LinearLayout parent, int min, int max) {
    NumberPicker wheel = new NumberPicker(context);
    wheel.setMinValue(min);
    wheel.setMaxValue(max);
    // Blocking descendant focus stops the wheel's inner text field from taking focus and opening a
    // keyboard.
    wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    return wheel;
  }

  /**
   * The day wheel ends at the last day of the chosen month.
   */
  private void updateDayRange() {
    Calendar calendar = Calendar.getInstance();
    // Clearing the calendar first keeps the current time of day from mattering; Calendar months
    // count from 0, so February 2024 is (2024, 1, 1), and its actual maximum is 29.
    calendar.clear();
    calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, 1);
    wvDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
  }

  /**
   * 设置选中时间; years outside 1990-2100 are clamped to that range.
   */
  public void setTime(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date == null ? new Date() : date);
    // A year outside 1990 to 2100 is clamped to the nearest limit; for example, 1985 becomes 1990.
    wvYear.setValue(Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR))));
    wvMonth.setValue(calendar.get(Calendar.MONTH) + 1);
    // Calling setValue does not fire the change listener, so the day range is updated here by hand
    // before the day is set.
    updateDayRange();
    // The day is capped for the case where the year was clamped: 29 February 1988 maps to 1990,
    // whose February ends on the 28th, so the day becomes 28.
    wvDay.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), wvDay.getMaxValue()));
    wvHours.setValue(calendar.get(Calendar.HOUR_OF_DAY));
    wvMins.setValue(calendar.get(Calendar.MINUTE));
  }

  private Date getTime() {
    Calendar calendar = Calendar.getInstance();
    // After clear(), the seconds and milliseconds stay at zero, so 14:05 comes back as exactly
    // 14:05:00.000.
    calendar.clear();
    calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, wvDay.getValue(),
        wvHours.getValue(), wvMins.getValue());
    return calendar.getTime();
  }

  /**
   * 设置是否循环滚动
   */
  public void setCyclic(boolean cyclic) {
    wvYear.setWrapSelectorWheel(cyclic);
    wvMonth.setWrapSelectorWheel(cyclic);
    wvDay.setWrapSelectorWheel(cyclic);
    wvHours.setWrapSelectorWheel(cyclic);
    wvMins.setWrapSelectorWheel(cyclic);
  }

  /**
   * 点击外部是否关闭
   */
  public void setCancelable(boolean isCancelable) {
    cancelable = isCancelable;
  }

  public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
    this.timeSelectListener = timeSelectListener;
  }

  private boolean isShowing() {
    // The panel is showing exactly while the overlay is attached to a parent.
    return rootView.getParent() != null;
  }

  public void show() {
    // A second show() call does nothing, so the overlay is never added twice.
    if (isShowing()) {
      return;
    }
    decorView.addView(rootView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Only the white panel animates in; the dim overlay appears at once.
    contentContainer.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(),
        PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
  }

  public void dismiss() {
    decorView.removeView(rootView);
  }
}
