/*
 * Binds notice news items to a RecyclerView row, showing the trimmed title, the add time and a
 * thumbnail.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.NoticeEntity;
import org.alvelia.util.ImgUtils;

public class TipsAdapter extends BGARecyclerViewAdapter<NoticeEntity.NewsListBean> {

    public TipsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_tips);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoticeEntity.NewsListBean model) {
        helper.setText(R.id.tv_news_title, model.getNews_title().toString().trim());
        helper.setText(R.id.tv_add_time, model.getAdd_time().toString().trim());

        ImageView imageView = helper.getImageView(R.id.iv_news_img);
        String newsImg = model.getNews_img();
        // The image URL is a fixed server prefix with news_img appended as is. No separator is
        // inserted, so news_img has to begin with one.
        String path = "http://app.example" + newsImg;
        ImgUtils.showImg(mContext, path, imageView);
    }
}
