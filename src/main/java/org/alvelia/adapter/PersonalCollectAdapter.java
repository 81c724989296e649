/*
 * Renders each collected CoursewareVO in layout_my_course_item with name, intro, price, E amount
 * and a rounded course image. It also toggles between the tv_isCharge view and the ll_show block.
 * Each bind recomputes every visibility. The image path is the resource base path from the
 * CommenUtil singleton plus the course image name.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.CoursewareVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.StringUtil;

public class PersonalCollectAdapter extends BGARecyclerViewAdapter<CoursewareVO> {

    public PersonalCollectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoursewareVO model) {
        String videoPath=CommenUtil.getInstance().getResPath();
        helper.setText(R.id.tv_courseName, model.getCourseName());
        helper.setText(R.id.tv_courseIntro, model.getCourseIntro());
        // Both price views are made visible first because the row may be recycled. They are hidden
        // only when both values are non-empty and one of them is "0", so an empty price or E
        // amount keeps both showing.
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
        // The texts are written even when the views are hidden, so a value of "0" still sets "¥ 0"
        // on the hidden view.
        helper.setText(R.id.tv_coursePrice, "¥ " + model.getCoursePrice());
        helper.setText(R.id.tv_ebcNum, "E " + model.getEbcNum());
        // An isCharge of "0" shows tv_isCharge and hides the ll_show block. Any other value does
        // the reverse.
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
