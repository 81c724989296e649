/*
 * Binds CourseVO items into the home recommend row layout: a rounded cover from the resource base
 * path plus the course image name, title, introduction, price and E count lines, and the charge
 * label toggle, using the context inherited from the BGA base adapter.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;

public class HomePublicAdapter extends BGAAdapterViewAdapter<CourseVO> {

    public HomePublicAdapter(Context context) {
        super(context, R.layout.layout_home_recommend_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseVO model) {
        ImageView imageView = helper.getImageView(R.id.layout_home_recommend_item_img_head);
        String courseImg = model.getCourseImg();
        String path = CommenUtil.getInstance().getResPath() + courseImg;
        ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
        helper.setText(R.id.layout_home_recommend_item_tv_title, model.getCourseName());
        helper.setText(R.id.tv_courseIntro, model.getCourseIntro());

        // This adapter never changes the visibility of the price views, so a price of "0" is shown
        // as "¥ 0" and a null value as "¥ null".
        helper.setText(R.id.tv_coursePrice, "¥ " + model.getCoursePrice());
        helper.setText(R.id.tv_ebcNum, "E " + model.getEbcNum());

        // isCharge "0" shows tv_isCharge and hides ll_show, any other value does the reverse; a
        // null isCharge throws from equals.
        if (model.getIsCharge().equals("0")) {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_show).setVisibility(View.GONE);
        } else {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.GONE);
            helper.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        }
    }
}
