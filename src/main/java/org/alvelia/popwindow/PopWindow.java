/*
 * Hosts a PopAlertView in a full-screen translucent dialog whose root is a dimmed FrameLayout. The
 * constructor sizes and places the panel according to the style, and each item row added later is
 * wired to dismiss. Builder gathers a style, a view and items, then constructs, fills and shows a
 * window in one step, with no title or message.
 */
package org.alvelia.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.popwindow.view.PopAlertView;

/**
 * 弹出窗口 over a dimmed activity. PopUp slides a full-width panel up from the bottom; PopAlert
 * shows a panel in the middle. The panel holds the title, message, the view given to setView and
 * the item actions. Tapping an item, outside the panel or back closes the window.
 */
public class PopWindow {

    public enum PopWindowStyle {
        PopUp, PopAlert
    }

    private final Dialog mDialog;
    private final PopAlertView mPopView;

    public PopWindow(Activity activity, String title, String message, PopWindowStyle style) {
        mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        mPopView = new PopAlertView(activity, null);
        mPopView.setTitleAndMessage(title, message);
        // A clickable panel consumes the taps that land on it, so only taps on the dimmed area
        // around it reach root's dismiss listener.
        mPopView.setClickable(true);

        FrameLayout root = new FrameLayout(activity);
        // ARGB colour with half alpha over black, dimming the activity behind the panel.
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp;
        if (style == PopWindowStyle.PopAlert) {
            // The alert panel is four fifths of the screen width and centred; e.g. a screen 1080
            // px wide gives 864 px.
            lp = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // The bottom panel keeps an 8 dp gap on every side, e.g. 24 px at density 3.
            int margin = (int) (8 * density);
            lp.setMargins(margin, margin, margin, margin);
        }
        root.addView(mPopView, lp);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window fills the screen so the dimmed root covers the activity and catches
            // outside taps.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (style == PopWindowStyle.PopUp) {
                // Only the bottom style gets a slide-in window animation; the alert keeps the
                // theme's animation.
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
    }

    /**
     * 设置用户自定义界面
     */
    public void setView(View view) {
        mPopView.setView(view);
    }

    /**
     * 添加一项点击事件; the item closes the window.
     */
    public void addItemAction(PopItemAction item) {
        // The row returned by PopAlertView gets a listener that only dismisses; PopItemAction
        // carries only text, so no other action runs.
        mPopView.addItemAction(item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Activity mActivity;
        /**
         * Defaults to the bottom style when setStyle is not called.
         */
        private PopWindowStyle mStyle = PopWindowStyle.PopUp;
        private final List<PopItemAction> mItems = new ArrayList<>();
        private View mView;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            mStyle = style;
            return this;
        }

        public Builder addItemAction(PopItemAction item) {
            mItems.add(item);
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public PopWindow show() {
            // Passing a null title and message leaves both lines hidden in the panel.
            PopWindow popWindow = new PopWindow(mActivity, null, null, mStyle);
            if (mView != null) {
                popWindow.setView(mView);
            }
            for (PopItemAction item : mItems) {
                popWindow.addItemAction(item);
            }
            popWindow.show();
            return popWindow;
        }
    }
}
