/*
 * Binds guide entries into an expandable RecyclerView row holding a title, a WebView with the
 * guide's HTML content, and an indicator icon. State 0 collapses the row by hiding the WebView and
 * showing the xia icon; state 1 expands it with the shang icon. initWebView loads content the same
 * way into a WebView passed in by the caller.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.LearnerEntity;
import org.alvelia.widget.HtmlFormat;

public class LearnerAdapter extends BGARecyclerViewAdapter<LearnerEntity.GuideListBean> {

    public LearnerAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_learner);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LearnerEntity.GuideListBean model) {

        WebView webView = helper.getView(R.id.webview);
        ImageView imageView =helper.getImageView(R.id.imageview);
        helper.setText(R.id.tv_guide_title, model.getGuide_title().toString());
        // The content goes through HtmlFormat.getNewContent and is loaded with the store host as
        // base URL, so relative links and images in the HTML resolve against it; it is reloaded on
        // every bind, collapsed or not.
        webView.loadDataWithBaseURL("http://app.mall.example",HtmlFormat.getNewContent(model.getGuide_content()),"text/html", "utf-8",null);
        // States other than 0 and 1 leave the visibility and icon as the reused row last had them.
        if (model.getState()==0){
            webView.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.xia);
        }
        else if (model.getState()==1){
            webView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.shang);
        }

    }

    public void initWebView(WebView webView,String data) {

        webView.getSettings();

        // Uses the same base URL, MIME type and encoding as fillData, so both paths render
        // identical HTML.
        webView.loadDataWithBaseURL("http://app.mall.example",HtmlFormat.getNewContent(data),"text/html", "utf-8",null);

    }
}
