/*
 * Binds punch-type entries to a plain AdapterView list, showing each name and styling it by its
 * state.
 */
package org.alvelia.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.activity.home.PunchPlayActivity;
import org.alvelia.util.ResUtil;

public class PunchTypeAdapter extends BGAAdapterViewAdapter<PunchPlayActivity.Info> {
    public PunchTypeAdapter(Context context) {
        super(context, R.layout.fragment_punch_type_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PunchPlayActivity.Info model) {
        helper.setText(R.id.tv_typename, model.name);
        // State 1 gets white text on one bordered drawable and state 0 gets red text on another.
        // Any other state sets neither, so a recycled view keeps the style of the row it last
        // showed.
        if (model.getState() == 1) {
            helper.setTextColor(R.id.tv_typename, ResUtil.getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_typename, R.drawable.biankuang_red4yuanjiao25);
        }
        if (model.getState() == 0) {
            helper.setTextColor(R.id.tv_typename, ResUtil.getColor(R.color.app_red4));
            helper.setBackgroundRes(R.id.tv_typename, R.drawable.biankuang_red5yuanjiao25);
        }
    }
}
