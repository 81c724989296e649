/*
 * Fills item_choosemission rows from promotion task entries with the category, title, total price,
 * a price breakdown, the remaining count and the E reward.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.PromotionTaskListEntity;

public class ChooseMissionAdapter extends BGARecyclerViewAdapter<PromotionTaskListEntity.TaskListBean> {

    public ChooseMissionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_choosemission);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PromotionTaskListEntity.TaskListBean model) {
        //按据服务器返回的数据显示
        helper.setText(R.id.tv_category_name,model.getCategory_name())
                .setText(R.id.tv_title, model.getTask_title())
                .setText(R.id.tv_task_price, "¥ " +  model.getTask_price())
                .setText(R.id.tv_unit_price, "(¥ " +  model.getUnit_price() + "x"+ model.getTask_num()+"+¥ "+ model.getTax_fee() + ")")
                .setText(R.id.tv_task_num, "剩余" +  model.getTask_num() + "次")
                .setText(R.id.tv_ebc, "E " +  model.getUnit_ebc())
                ;
    }
}
