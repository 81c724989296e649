/*
 * Binds mission categories to an AdapterView list, showing each category name styled by its type
 * flag.
 */
package org.alvelia.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.MissionEntity;
import org.alvelia.util.ResUtil;

public class ReleaseMissionAdapter extends BGAAdapterViewAdapter<MissionEntity.CateListBean> {
    public ReleaseMissionAdapter(Context context) {
        super(context, R.layout.item_mission_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MissionEntity.CateListBean model) {
        helper.setText(R.id.tv_name, model.getCategory_name());

        // Type 1 replaces the background with a solid blue colour and white text, and type 0 sets
        // a bordered grey drawable with grey text. Other values leave the recycled view's previous
        // styling in place.
        if (model.getType() == 1) {
            helper.setTextColor(R.id.tv_name, ResUtil.getColor(R.color.white));
            helper.setBackgroundColor(R.id.tv_name, ResUtil.getColor(R.color.app_blue));
        }
        if (model.getType() == 0) {
            helper.setTextColor(R.id.tv_name, ResUtil.getColor(R.color.color999999));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.biankuang_hui);
        }
    }
}
