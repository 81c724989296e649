/*
 * Renders each CourseVO of the user's own courses in layout_my_course_item with name, intro,
 * price, E amount and a rounded course image, and toggles between the tv_isCharge view and the
 * ll_show block. Each bind recomputes every visibility, because rows are reused. The image path
 * joins the CommenUtil resource base path with the course image name.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.StringUtil;

public class PersonalCourseAdapter extends BGARecyclerViewAdapter<CourseVO> {

    public PersonalCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseVO model) {
        String videoPath=CommenUtil.getInstance().getResPath();
        helper.setText(R.id.tv_courseName, model.getCourseName());
        helper.setText(R.id.tv_courseIntro, model.getCourseIntro());

        // Both price views are reset to visible before the checks, so a row reused from a free
        // course does not stay hidden. A view is hidden only when both strings are non-empty and
        // that view's own value equals "0".
        helper.setVisibility(R.id.tv_coursePrice, View.VISIBLE);
        helper.setVisibility(R.id.tv_ebcNum, View.VISIBLE);
        if (!StringUtil.isEmpty(model.getCoursePrice()) && !StringUtil.isEmpty(model.getEbcNum())) {
            if (model.getCoursePrice().equals("0")) {
                helper.setVisibility(R.id.tv_coursePrice, View.GONE);
            }

            if (model.getEbcNum().equals("0")) {
                helper.setVisibility(R.id.tv_ebcNum, View.GONE);
            }

        }
        // The texts are set whether or not the views are hidden, so an E amount of "0" still
        // writes "E 0".
        helper.setText(R.id.tv_coursePrice, "¥ " + model.getCoursePrice());
        helper.setText(R.id.tv_ebcNum, "E " + model.getEbcNum());
        // Only the exact string "0" counts for isCharge: it shows tv_isCharge and hides ll_show.
        // Every other value shows ll_show instead.
        if (model.getIsCharge().equals("0")) {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_show).setVisibility(View.GONE);
        } else {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.GONE);
            helper.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        }

        ImageView iv_icon = helper.getImageView(R.id.layout_my_course_item_img_head);


        String path=videoPath+model.getCourseImg();
        ImgUtils.LoadCircleRoundImage(mContext, path, iv_icon);
    }
}
