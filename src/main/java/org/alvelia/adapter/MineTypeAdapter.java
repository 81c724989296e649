/*
 * Fills each item of fragment_mine_type_item with a label string and a mipmap icon picked by the
 * item's position.
 */
package org.alvelia.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.util.ResUtil;

public class MineTypeAdapter extends BGAAdapterViewAdapter<String> {

    public MineTypeAdapter(Context context) {
        super(context, R.layout.fragment_mine_type_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.fragment_home_type_item_tv_name, model);
        // Position 0 loads the mipmap named icon_mine_0 and position 1 loads icon_mine_1, so the
        // order of the labels must line up with the numbered icons.
        helper.getImageView(R.id.fragment_home_type_item_img_head).setBackgroundResource(ResUtil.getMipmapId(String.format("icon_mine_%d", position)));
    }
}
