/*
 * Binds GoodsListBean items into the item_goodslist row of a RecyclerView through the BGA
 * adapter's fillData hook, showing the title, the price after an "EBC:" prefix, the sold count
 * after a "已售:" prefix, and a cover image.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.R;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.util.ImgUtils;

public class GoodsListAdapter extends BGARecyclerViewAdapter<GoodsListEntity.GoodsListBean> {

    public GoodsListAdapter( RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_goodslist);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsListEntity.GoodsListBean model) {
        // The setText calls can be chained because each returns the helper.
        helper.setText(R.id.tv_good_title,model.getGood_title().toString())
                .setText(R.id.tv_good_price,"EBC:"+model.getGood_price().toString())
                .setText(R.id.tv_sale_num,"已售:"+model.getSale_num());
        String url ;
        ImageView imageView=helper.getImageView(R.id.iv_news_img);
        List<String> list_pic=new ArrayList<>();
        // good_img holds comma-separated image paths and only the first is shown; for
        // "a.jpg,b.jpg" the split gives ["a.jpg", "b.jpg"] and "a.jpg" is used, while a value with
        // no comma yields a one-element list holding the whole string.
        list_pic.addAll(Arrays.asList(model.getGood_img().split(",")));
        // The path is appended straight to the fixed host with no separator added, so it has to
        // carry its own leading slash.
        url="http://app.mall.example"+ list_pic.get(0);
        ImgUtils.showImg(mContext,url,imageView);
    }
}
