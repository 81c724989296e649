// Stand-in for OptionsPickerView of Android-PickerView 3.x (not served by Maven Central).
// A dialog with a title, 取消/确定 and up to three linked wheels (NumberPickers): the second
// wheel lists the options of the first wheel's choice, the third those of the first two.
// 确定 hands the three chosen indices to the OnOptionsSelectListener.
// chooseShown(o1, o2, o3) lets a test or a run pick on the picker that is showing.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    /**
     * Holds the last picker shown so chooseShown can reach it: show() replaces it, and a dismissal
     * clears it only while it still names that picker. The library's OptionsPickerView keeps no
     * such static hook.
     */
    private static OptionsPickerView<?> sShown;

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private final Button mSubmit;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(builder.mCancelColor);
        TextView title = new TextView(context);
        title.setText(builder.mTitleText);
        title.setTextColor(builder.mTitleColor);
        mSubmit = new Button(context);
        mSubmit.setText("确定");
        mSubmit.setTextColor(builder.mSubmitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mSubmit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = addWheel(wheels);
        mWheel2 = addWheel(wheels);
        mWheel3 = addWheel(wheels);
        root.addView(wheels);
        mDialog.setContentView(root);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sShown == OptionsPickerView.this) {
                    sShown = null;
                }
            }
        });

        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel3();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mBuilder.mListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
            }
        });
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(mBuilder.mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (mBuilder.mContentTextSize > 0) {
            wheel.setTextSize(mBuilder.mContentTextSize * mBuilder.mContext.getResources().getDisplayMetrics().scaledDensity);
        }
        wheel.setTextColor(mBuilder.mTextColorCenter);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mWheel1, options1);
        fillWheel2();
    }

    private void fillWheel2() {
        fill(mWheel2, at(mOptions2, mWheel1.getValue()));
        fillWheel3();
    }

    private void fillWheel3() {
        fill(mWheel3, at(at(mOptions3, mWheel1.getValue()), mWheel2.getValue()));
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    /** Shows the items on the wheel and selects the first; a wheel without items is hidden. */
    private static void fill(NumberPicker wheel, List<?> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setVisibility(View.VISIBLE);
    }

    public void show() {
        sShown = this;
        mDialog.show();
    }

    /**
     * Picks options1/options2/options3 on the picker that is showing and confirms, as a user
     * turning the wheels and pressing 确定 would. Returns false when no picker is showing.
     */
    public static boolean chooseShown(int options1, int options2, int options3) {
        OptionsPickerView<?> picker = sShown;
        if (picker == null || !picker.mDialog.isShowing()) {
            return false;
        }
        // NumberPicker.setValue does not fire OnValueChangeListener, so the wheels that depend on
        // this one are refilled by hand, each before its own value is set. An index outside a
        // wheel's range is clamped or wrapped by NumberPicker, not rejected.
        picker.mWheel1.setValue(options1);
        picker.fillWheel2();
        picker.mWheel2.setValue(options2);
        picker.fillWheel3();
        picker.mWheel3.setValue(options3);
        picker.mSubmit.performClick();
        return true;
    }

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitleText = "";
        private int mTitleColor = 0xFF000000;
        private int mTextColorCenter = 0xFF000000;
        private int mSubmitColor = 0xFF000000;
        private int mCancelColor = 0xFF000000;
        private int mContentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            mTitleColor = titleColor;
            return this;
        }

        /** The wheels draw no divider lines, so this colour is not used. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            mTextColorCenter = textColorCenter;
            return this;
        }

        /** Text size in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            mContentTextSize = contentTextSize;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            mSubmitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            mCancelColor = cancelColor;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
