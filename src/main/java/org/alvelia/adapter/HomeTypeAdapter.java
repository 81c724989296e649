/*
 * Binds TypeVO catalog entries into the home type grid item, showing a circular image loaded from
 * the resource base path plus catalogImg, and the catalog name.
 */
package org.alvelia.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.TypeVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;

public class HomeTypeAdapter extends BGAAdapterViewAdapter<TypeVO> {

    public HomeTypeAdapter(Context context) {
        super(context, R.layout.fragment_home_type_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TypeVO model) {

        ImageView imageView = helper.getImageView(R.id.fragment_home_type_item_img_head);
        String catalogImg = model.getCatalogImg();
        // catalogImg is appended without a separator, so a null value turns into the literal text
        // "null" inside the path.
        String path = CommenUtil.getInstance().getResPath() + catalogImg;
        ImgUtils.LoadCircleImage(mContext, path, imageView);
        helper.setText(R.id.fragment_home_type_item_tv_name, model.getCatalogName());
    }
}
