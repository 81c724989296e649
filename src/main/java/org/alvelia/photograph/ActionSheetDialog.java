/*
 * Builds a bottom action sheet from plain views made in code. builder creates the dialog, a
 * rounded content panel holding a hidden title row, and a separate cancel row below that panel.
 * addSheetItem only collects items; show rebuilds the item rows from that list on every call, so
 * items added between shows appear the next time. builder must run before setTitle, setCancelable
 * or show, because those use the views and dialog it creates.
 */
package org.alvelia.photograph;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作菜单: a sheet at the bottom of the screen with an optional title, the added items and a
 * 取消 button. Tapping an item calls its listener with the item's 1-based index and closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    private final Context context;
    /**
     * Pixels per dp, read once; dp multiplies by it and truncates, e.g. dp(45) at density 2.75
     * gives 123.
     */
    private final float density;
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    private TextView txt_title;
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds the dialog and returns this sheet.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        lLayoutContent = new LinearLayout(context);
        lLayoutContent.setOrientation(LinearLayout.VERTICAL);
        lLayoutContent.setBackground(roundWhite());
        root.addView(lLayoutContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The title row stays child 0 of lLayoutContent, and show relies on that index to keep it
        // while removing old item rows.
        txt_title = newRow("", 13, Color.parseColor("#8F8F8F"));
        txt_title.setVisibility(View.GONE);
        lLayoutContent.addView(txt_title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        // The cancel row sits outside lLayoutContent, 8 dp below it, so show never removes it; it
        // only dismisses and calls no item listener.
        TextView txt_cancel = newRow("取消", 18, Color.parseColor("#037BFF"));
        txt_cancel.setBackground(roundWhite());
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        cancelLp.topMargin = dp(8);
        root.addView(txt_cancel, cancelLp);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background leaves only the two rounded white panels visible.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity, zero offsets and a MATCH_PARENT width pin the sheet across the
            // bottom edge of the screen.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        // Setting a title also makes it visible, which in turn makes setSheetItems put a separator
        // above the first item.
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * @param strItem  条目名称
     * @param color    条目字体颜色
     * @param listener 点击回调, given the item's 1-based index
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        // A null color falls back to Blue when the rows are drawn, and a null listener makes the
        // row only close the sheet.
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // i starts at 1 so the value passed to the listener is the 1-based position, while get(i -
        // 1) reads the list.
        for (int i = 1; i <= sheetItemList.size(); i++) {
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i - 1);
            // A separator goes before each item except the first when there is no visible title;
            // e.g. a title and two items give title, line, item 1, line, item 2.
            if (i > 1 || txt_title.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E0E0E0"));
                // Half a dp but at least one pixel: at density 1.5, dp(1) is 1 and 1 / 2 is 0, so
                // the max keeps the line at 1.
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
            }
            TextView textView = newRow(sheetItem.name, 18,
                    Color.parseColor((sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color).getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    // The sheet closes after the listener runs, whether or not a listener was
                    // given.
                    dialog.dismiss();
                }
            });
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        }
    }

    public void show() {
        // Drops every child except the title at index 0, so repeated show calls don't stack
        // duplicate item rows; with no earlier items the count is 1 and nothing is removed.
        lLayoutContent.removeViews(1, lLayoutContent.getChildCount() - 1);
        setSheetItems();
        dialog.show();
    }

    private TextView newRow(String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private GradientDrawable roundWhite() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    private int dp(int value) {
        return (int) (value * density);
    }
}
