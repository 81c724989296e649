/*
 * Binds withdrawal records to a RecyclerView row, showing the request time, the amount and a
 * status label.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.WithdrawRecordEntity;

public class WithdrawRecordAdapter extends BGARecyclerViewAdapter<WithdrawRecordEntity.ApplyListBean> {

    public WithdrawRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_withdraw_record);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawRecordEntity.ApplyListBean model) {
        String Record_status = null;
        // Status codes 0, 1 and 2 map to the pending-review, succeeded and failed labels. Any
        // other code leaves the text null when it is set below.
        switch (model.getRecord_status()) {
            case 0:
                Record_status = "待审核";
                break;
            case 1:
                Record_status = "提现成功";
                break;
            case 2:
                Record_status = "提现失败";
                break;
        }

        // The amount is shown as a ¥ sign followed by its string form.
        helper.setText(R.id.tv_add_time, model.getAdd_time())
                .setText(R.id.tv_cash_num, "¥" + model.getCash_num().toString())
                .setText(R.id.tv_record_status, Record_status);
    }
}
