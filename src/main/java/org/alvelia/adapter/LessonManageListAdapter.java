/*
 * Binds LessonVideoEntity.DataBean items into the my-course row layout of a RecyclerView: course
 * name, introduction, price and E count lines that can be hidden for a "0" value, a charge label
 * toggle, and a rounded cover loaded from the resource base path plus the course image name.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.LessonVideoEntity;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.StringUtil;

public class LessonManageListAdapter extends BGARecyclerViewAdapter<LessonVideoEntity.DataBean> {

    public LessonManageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LessonVideoEntity.DataBean model) {

        String videoPath = CommenUtil.getInstance().getResPath();
        helper.setText(R.id.tv_courseName, model.getCourseName());
        helper.setText(R.id.tv_courseIntro, model.getCourseIntro());

        // Both views are made visible first because rows are reused and may still be hidden from
        // an earlier item.
        helper.setVisibility(R.id.tv_coursePrice,View.VISIBLE);
        helper.setVisibility(R.id.tv_ebcNum,View.VISIBLE);
        // A "0" value hides its view only when both values are non-empty; price "0" with E count
        // "20" shows only "E 20", while price "0" with an empty E count keeps "¥ 0" visible.
        if (!StringUtil.isEmpty(model.getCoursePrice()) && !StringUtil.isEmpty(model.getEbcNum())){

            if (model.getCoursePrice().equals("0")){
                helper.setVisibility(R.id.tv_coursePrice,View.GONE);
            }

            if (model.getEbcNum().equals("0")){
                helper.setVisibility(R.id.tv_ebcNum,View.GONE);

            }

        }

        // The text is set even on hidden views, so they always hold the current item's value.
        helper.setText(R.id.tv_coursePrice,"¥ "+model.getCoursePrice());
        helper.setText(R.id.tv_ebcNum,"E "+model.getEbcNum());

        // isCharge "0" shows tv_isCharge and hides ll_show, any other value does the reverse;
        // isCharge must not be null, as equals is called on it.
        if (model.getIsCharge().equals("0")){
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_show).setVisibility(View.GONE);
        }else {
            helper.getTextView(R.id.tv_isCharge).setVisibility(View.GONE);
            helper.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        }


        ImageView imageView =helper.getImageView(R.id.layout_my_course_item_img_head);
        // The image name is appended to the base path as is; a null name becomes the text "null".
        String path = videoPath + model.getCourseImg();
        ImgUtils.LoadCircleRoundImage(mContext,path,imageView);
    }
}
