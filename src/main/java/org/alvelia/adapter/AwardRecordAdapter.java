/*
 * Fills item_award rows with the award time and a result line chosen by award_type.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.AwardRecordEntity;

public class AwardRecordAdapter extends BGARecyclerViewAdapter<AwardRecordEntity.AwardListBean> {

    public AwardRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_award);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AwardRecordEntity.AwardListBean model) {
        // add_time is converted to a string and trimmed of surrounding spaces before display.
        helper.setText(R.id.tv_add_time, model.getAdd_time().toString().trim());

        // Types 0, 1 and 2 each set the text, for example type 1 with bonus_num 5 gives "中奖:EBCC
        // 5个". Any other type leaves strB null when it is passed to setText.
        String strB=null;
        if (model.getAward_type()==0) {
            strB = "中奖:现金 " + model.getBonus_num() + "元";
        } else if (model.getAward_type()==1) {
            strB = "中奖:EBCC " + model.getBonus_num()+"个";
        }
        else if (model.getAward_type()==2) {
            strB = "未中奖";
        }

        helper.setText(R.id.tv_bonus_num, strB);
    }
}
