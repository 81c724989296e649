/*
 * Fills layout_my_course_item rows from an AllcoursesEntity list with the name, intro, cash price,
 * E amount, a charge marker and a rounded cover image. The image URL is the shared resource path
 * followed by the course image name.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.AllcoursesEntity;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.StringUtil;

public class AllcourserListAdapter extends BGARecyclerViewAdapter<AllcoursesEntity.DataBean> {

    public AllcourserListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AllcoursesEntity.DataBean model) {
        String imgPARENTPath = CommenUtil.getInstance().getResPath();

        helper.setText(R.id.tv_courseName, model.getCourseName());
        helper.setText(R.id.tv_courseIntro, model.getCourseIntro());

        // Both price views are set back to visible first because rows are reused. Without this, a
        // view hidden for an earlier row would stay hidden.
        helper.setVisibility(R.id.tv_coursePrice, View.VISIBLE);
        helper.setVisibility(R.id.tv_ebcNum, View.VISIBLE);
        // Zero values are hidden only when both fields are non-empty. For example, price "0" with
        // ebcNum "20" hides the price and shows "E 20", but price "0" with an empty ebcNum keeps
        // both views visible.
        if (!StringUtil.isEmpty(model.getCoursePrice()) && !StringUtil.isEmpty(model.getEbcNum())) {
            if (model.getCoursePrice().equals("0")) {
                helper.setVisibility(R.id.tv_coursePrice, View.GONE);
            }
            if (model.getEbcNum().equals("0")) {
                helper.setVisibility(R.id.tv_ebcNum, View.GONE);
            }
        }
        // The text is set even when its view is hidden, so a hidden price still holds "¥ 0".
        helper.setText(R.id.tv_coursePrice, "¥ " + model.getCoursePrice());
        helper.setText(R.id.tv_ebcNum, "E " + model.getEbcNum());

        // isCharge "0" shows the tv_isCharge label and hides the ll_show group. Any other value
        // does the reverse.
        if (model.getIsCharge().equals("0")) {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_show).setVisibility(View.GONE);
        } else {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.GONE);
            helper.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getImageView(R.id.layout_my_course_item_img_head);
        String imageUrl = imgPARENTPath + model.getCourseImg();
        ImgUtils.LoadCircleRoundImage(mContext, imageUrl, imageView);
    }
}
