/*
 * Renders each task of the pay-management list in layout_pay_manager_list_item with title, price,
 * category image, a promotion badge and a status text. The integer task status is mapped to one of
 * seven fixed labels. The promotion flag toggles the badge both ways, so recycled rows show the
 * right state.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.PayManageEntity;
import org.alvelia.util.ImgUtils;

/**
 * 支付管理列表adapter
 */
public class PayManageAdapter extends BGARecyclerViewAdapter<PayManageEntity.TaskListBean> {

    public PayManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_pay_manager_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PayManageEntity.TaskListBean model) {
        helper.setText(R.id.tv_title, model.getTask_title());
        // The price comes from getTask_price and is shown after a ¥ sign.
        helper.setText(R.id.tv_unit_price, "¥ " + model.getTask_price());

        // 显示图片
        ImageView iv_task = helper.getImageView(R.id.imageview);
        // The category image path is appended to a fixed host prefix before ImgUtils loads it into
        // the row's image view.
        String pathUrl="http://app.example" + model.getCategory_img();
        ImgUtils.showImg(mContext, pathUrl, iv_task);

        // 1:是；其他:否；
        int is_promotion = model.getIs_promotion();
        if (is_promotion == 1) {
            helper.setVisibility(R.id.tv_is_promotion, View.VISIBLE);
            helper.setText(R.id.tv_is_promotion,"正在推广");
        } else {
            helper.setVisibility(R.id.tv_is_promotion, View.GONE);
        }

        // 任务状态
        int verify_status = model.getTask_status();
        switch (verify_status) {
            case 0:
                helper.setText(R.id.tv_task_status, "尚未支付");
                break;
            case 1:
                helper.setText(R.id.tv_task_status, "已经支付，等待发布");
                break;
            case 2:
                helper.setText(R.id.tv_task_status, "已发布");
                break;
            case 3:
                helper.setText(R.id.tv_task_status, "已结束");
                break;
            case 4:
                helper.setText(R.id.tv_task_status, "已下架");
                break;
            case -1:
                helper.setText(R.id.tv_task_status, "尚未审核");
                break;
            case -2:
                helper.setText(R.id.tv_task_status, "审核未通过");
                break;
        }


    }
}
