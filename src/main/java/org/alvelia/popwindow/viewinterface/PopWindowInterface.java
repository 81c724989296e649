/*
 * Common contract for pop-up views: callers supply a custom view or add content views, register
 * item actions, toggle divider and circle-background display, and set margins. The two nested
 * listeners receive the pop-up itself when showing or dismissing begins.
 */
package org.alvelia.popwindow.viewinterface;

import android.view.View;

import org.alvelia.popwindow.PopItemAction;

/**
 * Pop View 通用接口
 */
public interface PopWindowInterface {
    /**设置用户自定义界面*/
    void setView(View view);

    /**pop窗口中添加View*/
    void addContentView(View view);

    /**添加一项点击事件*/
    void addItemAction(PopItemAction item);

    void setIsShowLine(boolean isShowLine);

    void setIsShowCircleBackground(boolean isShowCircleBackground);

    /**
     * 设置pop窗口的边距
     */
    void setPopWindowMargins(int ll, int t, int rr, int b);

    /**开始展示*/
    public interface OnStartShowListener{
        void onStartShow(PopWindowInterface obj);
    }

    /**开始隐藏*/
    public interface OnStartDismissListener{
        void onStartDismiss(PopWindowInterface obj);
    }
}
