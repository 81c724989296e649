/*
 * Fills each item of fragment_home_type_item with a label string and a drawable icon picked by the
 * item's position.
 */
package org.alvelia.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.util.ResUtil;

public class NewHomeTypeAdapter extends BGAAdapterViewAdapter<String> {

    public NewHomeTypeAdapter(Context context) {
        super(context, R.layout.fragment_home_type_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.fragment_home_type_item_tv_name, model);
        // Position 2 loads the drawable named icon_home_2, so each position needs a matching
        // numbered drawable and the label order must follow it.
        helper.getImageView(R.id.fragment_home_type_item_img_head).setBackgroundResource(ResUtil.getDrawableId(String.format("icon_home_%d", position)));
    }
}
