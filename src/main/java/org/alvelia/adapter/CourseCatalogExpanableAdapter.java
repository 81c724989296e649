/*
 * Turns a list of chapters into an ExpandableListView: each top-level CoursewareVO is a group and
 * its videoList entries are that group's children. Rows are built once as a RowHolder and reused
 * through the view's tag, with every field rewritten on each bind. Besides the list, the only
 * state is the selected group and child pair, which getChildView compares to pick the text colour.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.alvelia.api.entity.course.CoursewareVO;

/**
 * 课程目录: the chapters of a course as groups and each chapter's videoList as children. A row
 * shows its resourceName; a video also shows its length (resourceLength, seconds) as mm:ss and
 * 免费 when it is public. The video chosen with setSelectItem is drawn in the accent colour. The
 * list is the caller's, kept by reference.
 */
public class CourseCatalogExpanableAdapter extends BaseExpandableListAdapter {

    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#037BFF");

    private final Context mContext;
    private final List<CoursewareVO> mList;
    /**
     * Both start at -1, which no position equals, so nothing is highlighted until setSelectItem
     * runs.
     */
    private int selectGroup = -1;
    private int selectChild = -1;

    public CourseCatalogExpanableAdapter(Context context, List<CoursewareVO> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Marks the playing video; call notifyDataSetChanged afterwards.
     */
    public void setSelectItem(int groupPosition, int childPosition) {
        selectGroup = groupPosition;
        selectChild = childPosition;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter with a null videoList counts as having no videos.
        List<CoursewareVO> videoList = mList.get(groupPosition).getVideoList();
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public CoursewareVO getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public CoursewareVO getChild(int groupPosition, int childPosition) {
        // Does not check for a null videoList; it relies on callers staying below
        // getChildrenCount.
        return mList.get(groupPosition).getVideoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, hence hasStableIds false: inserting a chapter shifts every later id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast relies on the tag the RowHolder constructor sets on its row.
        RowHolder holder = convertView == null ? new RowHolder(mContext, false) : (RowHolder) convertView.getTag();
        holder.tvName.setText(getGroup(groupPosition).getResourceName());
        // Colour and info are reset on each bind so a reused row keeps no highlight or length from
        // an earlier item.
        holder.tvName.setTextColor(COLOR_NORMAL);
        holder.tvInfo.setText("");
        return holder.row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RowHolder holder = convertView == null ? new RowHolder(mContext, true) : (RowHolder) convertView.getTag();
        CoursewareVO video = getChild(groupPosition, childPosition);
        holder.tvName.setText(video.getResourceName());
        // Both indices must match: after setSelectItem(1, 2), child 2 of chapter 0 stays normal.
        boolean selected = groupPosition == selectGroup && childPosition == selectChild;
        holder.tvName.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        String info = formatLength(video.getResourceLength());
        // E.g. resourceLength "125" with isPublic 1 shows "免费  02:05".
        if (video.getIsPublic() == 1) {
            info = "免费  " + info;
        }
        holder.tvInfo.setText(info);
        return holder.row;
    }

    /**
     * Seconds as text to mm:ss; anything that is not a number shows nothing.
     */
    private static String formatLength(String seconds) {
        // Also catches null, on which Double.parseDouble would throw a NullPointerException that
        // the catch below misses.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // The cast drops any fraction: "125.7" gives 125, shown as 02:05; minutes do not wrap,
            // so 3725 shows 62:05.
            long total = (long) Double.parseDouble(seconds);
            return String.format("%02d:%02d", total / 60, total % 60);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static class RowHolder {
        final LinearLayout row;
        final TextView tvName;
        final TextView tvInfo;

        /**
         * A video row is indented and set in smaller type than a chapter row.
         */
        RowHolder(Context context, boolean isVideo) {
            // 12 dp in pixels; at density 2.0 it is 24 px, so video rows start 48 px in and
            // chapter rows 24 px in.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(isVideo ? 2 * pad : pad, pad, pad, pad);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvName = new TextView(context);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, isVideo ? 14 : 16);
            // Width 0 with weight 1 gives the name all the space the info text leaves, pinning the
            // info to the right.
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tvInfo = new TextView(context);
            tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvInfo.setTextColor(Color.parseColor("#999999"));
            row.addView(tvInfo);
            row.setTag(this);
        }
    }
}
