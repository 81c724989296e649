/*
 * Fills layout_home_lecturer_item rows from ApplyProjectEntity items with the lecturer's name and
 * a rounded portrait.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.apply.ApplyProjectEntity;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;

public class ApplyAdapter extends BGARecyclerViewAdapter<ApplyProjectEntity> {
    public ApplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_home_lecturer_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ApplyProjectEntity model) {
        ImageView imageView = helper.getImageView(R.id.layout_home_recommend_item_img_head);
        String lecturerImg =model.getLecturerPortrait();
        String imgPARENTPath = CommenUtil.getInstance().getResPath();
        // The portrait URL is the shared resource path from CommenUtil followed by the item's
        // portrait value. That is the same pattern the course adapters use for their images.
        String imgPath = imgPARENTPath + lecturerImg;
        ImgUtils.LoadCircleRoundImage(mContext, imgPath , imageView);
        helper.setText(R.id.layout_home_recommend_item_tv_title, model.getLecturerName());
    }
}
