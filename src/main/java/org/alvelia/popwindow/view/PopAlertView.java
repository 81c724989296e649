package org.alvelia.popwindow.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.alvelia.popwindow.PopItemAction;

/**
 * Body of a PopWindow: a white rounded panel with an optional title and message, the caller's
 * custom view, and one row per item action below it.
 */
public class PopAlertView extends LinearLayout {

    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final FrameLayout mLyContent;
    private final float mDensity;

    public PopAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * mDensity);
        setBackground(bg);

        mTvTitle = newText(context, 17, Color.parseColor("#333333"));
        mTvMessage = newText(context, 14, Color.parseColor("#666666"));
        mLyContent = new FrameLayout(context);
        addView(mTvTitle);
        addView(mTvMessage);
        addView(mLyContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView newText(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        int pad = (int) (12 * mDensity);
        tv.setPadding(pad, pad, pad, 0);
        tv.setVisibility(GONE);
        return tv;
    }

    /**
     * An empty title or message hides its line.
     */
    public void setTitleAndMessage(CharSequence title, CharSequence message) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    /**
     * Puts the caller's view in the panel, in place of any earlier one.
     */
    public void setView(View view) {
        mLyContent.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mLyContent.addView(view);
    }

    /**
     * Adds a line and the item's row at the bottom of the panel, and returns the row so the window
     * can listen to it.
     */
    public View addItemAction(PopItemAction item) {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) (mDensity / 2))));
        TextView tv = new TextView(getContext());
        tv.setText(item.getText());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#0079FF"));
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * mDensity)));
        return tv;
    }
}
