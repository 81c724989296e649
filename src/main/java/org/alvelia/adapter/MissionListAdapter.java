/*
 * Renders each task in layout_mission_list_item2: title, description, remaining count, unit price,
 * category name and image, plus an E value and two badges. Flags on the TaskListBean decide which
 * optional views show. Each branch sets visibility both ways, so a recycled row does not keep the
 * previous task's state. The category image URL is a fixed host prefix plus the image path.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.MissionListEntity;
import org.alvelia.util.ImgUtils;

/**
 * 任务列表adapter
 */
public class MissionListAdapter extends BGARecyclerViewAdapter<MissionListEntity.TaskListBean> {

    public MissionListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_mission_list_item2);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MissionListEntity.TaskListBean model) {
        helper.setText(R.id.tv_title, model.getTask_title());
        helper.setText(R.id.tv_task_desc, model.getTask_desc()+"");
        // Wraps the remaining count in the 剩余…次 phrase, so a count of 5 shows 剩余5次.
        helper.setText(R.id.tv_task_num, "剩余"+model.getTask_num()+"次");
        helper.setText(R.id.tv_unit_price, model.getUnit_price()+"");
        helper.setText(R.id.iv_category_name,model.getCategory_name());
        helper.setText(R.id.tv_ebc,"E: "+model.getUnit_ebc());

            // Only a value equal to the exact string "0.0" hides the E value, so other forms of
            // zero such as "0" stay visible. INVISIBLE keeps the view's space, so the row layout
            // does not shift.
            if("0.0".equals(model.getUnit_ebc())){
                helper.setVisibility(R.id.tv_ebc, View.INVISIBLE);
            }else {
                helper.setVisibility(R.id.tv_ebc, View.VISIBLE);
            }

        // 显示图片
        ImageView iv_category_img = helper.getImageView(R.id.iv_category_img);
        String str = "http://app.example" + model.getCategory_img();
        ImgUtils.showImg(mContext, str, iv_category_img);


        // An is_store of 1 shows tv_bao. Any other value removes it with GONE, which frees its
        // space.
        if(model.getIs_store()==1){
            helper.setVisibility(R.id.tv_bao, View.VISIBLE);
        } else  {
            helper.setVisibility(R.id.tv_bao, View.GONE);
        }

        if(model.getIs_promotion()==1){
            helper.setVisibility(R.id.tv_tui, View.VISIBLE);
        } else  {
            helper.setVisibility(R.id.tv_tui, View.GONE);
        }

    }
}
