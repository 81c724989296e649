/*
 * Fills item_earnings rows from EarningsEntity income entries with the description, amount, time
 * and resulting balance.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.EarningsEntity;

public class EarningsAdapter extends BGARecyclerViewAdapter<EarningsEntity.IncomeListBean> {

    public EarningsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_earnings);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EarningsEntity.IncomeListBean model) {
        //按据服务器返回的数据显示
        helper.setText(R.id.tv_change_info,model.getChange_info())
                .setText(R.id.tv_change_gold, "+"+model.getChange_gold())
                .setText(R.id.tv_add_time, model.getAdd_time())
                .setText(R.id.tv_end_gold, model.getEnd_gold());
    }
}
