/*
 * Adapter for AdapterView lists that inflates the learning-video row layout for BaseEntity items
 * and keeps a selected position set from outside.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.BaseEntity;

public class VideoAdapter extends BGAAdapterViewAdapter<BaseEntity> {
    private Context mContext;

    public VideoAdapter(Context context) {
        super(context, R.layout.layout_learning_video_item);
        mContext = context;
    }
    /**
     * Selected position, which stays -1 until setSelecItem stores one.
     */
    private int selecItem = -1;

    /**
     * The empty body means no click listeners are attached to child views of a row.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, BaseEntity coursewareVO) {
        // These four lookups fetch the row's title, type icon, size and default-image views from
        // the holder's view cache.
        TextView getTextView = viewHolderHelper.getTextView(R.id.layout_learning_video_item_tv_title);
        ImageView layout_learning_video_item_img_res_type = viewHolderHelper.getImageView(R.id.layout_learning_video_item_img_res_type);
        TextView layout_learning_video_item_tv_res_size = viewHolderHelper.getTextView(R.id.layout_learning_video_item_tv_res_size);
        ImageView layout_learning_video_item_img_default_video = viewHolderHelper.getImageView(R.id.layout_learning_video_item_img_default_video);
    }

    public void setSelecItem(int $pos) {
        selecItem = $pos;
    }
}
