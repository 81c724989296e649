/*
 * Renders each RecruitListBean as an order row of item_oder: title, unit price, quantity, a
 * computed total, and the goods image loaded from a fixed host prefix plus the image path.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import java.math.BigDecimal;

import org.alvelia.R;
import org.alvelia.api.entity.entity.OderEntity;
import org.alvelia.util.ImgUtils;

public class OderAdapter extends BGARecyclerViewAdapter<OderEntity.RecruitListBean> {

    public OderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_oder);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OderEntity.RecruitListBean model) {
        helper.setText(R.id.tv_good_title, model.getGood_title().toString().trim());

        helper.setText(R.id.tv_good_price, "¥"+model.getGood_price().toString().trim());

        helper.setText(R.id.tv_good_num, ""+model.getGood_num());

        // The total parses the trimmed price string as a BigDecimal, converts it to a double and
        // multiplies by the quantity. A price of "12.5" with quantity 3 shows 37.5. A non-numeric
        // price throws NumberFormatException.
        BigDecimal maxlng1 = new BigDecimal(model.getGood_price().toString().trim());

        helper.setText(R.id.tv_total_price, ""+maxlng1.doubleValue()*model.getGood_num());

        ImageView iv_news_img = helper.getImageView(R.id.iv_news_img);
        String goodImg = model.getGood_img();
        String path = "http://app.example" + goodImg;
        ImgUtils.showImg(mContext, path, iv_news_img);


    }
}
