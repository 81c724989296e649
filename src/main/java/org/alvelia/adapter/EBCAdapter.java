/*
 * Fills item_earnings rows from EBCEntity block entries with the change description, change
 * amount, time and resulting balance, each shown unchanged.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.EBCEntity;

public class EBCAdapter extends BGARecyclerViewAdapter<EBCEntity.BlockListBean> {

    public EBCAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_earnings);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EBCEntity.BlockListBean model) {
        //按据服务器返回的数据显示
        helper.setText(R.id.tv_change_info, model.getChange_info())
                .setText(R.id.tv_change_gold, model.getChange_gold())
                .setText(R.id.tv_add_time, model.getAdd_time())
                .setText(R.id.tv_end_gold, model.getEnd_gold());
    }
}
