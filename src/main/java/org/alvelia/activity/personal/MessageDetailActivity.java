/*
 * Shows one message notice: a title and a formatted date taken from the MessageEntity in the
 * Intent, and the notice's web page in a ProgressWebview. addBody binds the views, fills in the
 * texts and calls link, which configures the WebView and loads the page. onResume calls link
 * again, so the page reloads each time the screen returns to the front. The WebView client keeps
 * link navigation inside the view and adds padding once a page finishes, and the back key steps
 * back through page history before closing the screen.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.api.entity.MessageEntity;
import org.alvelia.util.DateTimeUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.ProgressWebview;

public class MessageDetailActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.activity_message_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_message_detail_web_content)
    ProgressWebview mWeb;
    @BindView(R.id.activity_message_detail_tv_date)
    TextView mTvDate;

    private String homeUrl;
    private WebSettings setting;

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            LogUtil.logD("currentUrl----------" + url);
            // Returning false lets this WebView load the clicked link itself instead of handing it
            // to another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Adds 3% body padding after every page load; void 0 keeps the javascript: URL from
            // replacing the page content.
            mWeb.loadUrl("javascript:document.body.style.padding=\"3%\"; void 0");
        }
    };
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_message_detail,$parent);
        ButterKnife.bind(this);
        initBaseData();
        link();
    }

    private void initBaseData() {
        mTopTitle.setText(ResUtil.getString(R.string.personal_message_notice_detail));
        onLeftClick(this);
        // The launching Intent must carry a MessageEntity under this key, as startActivity below
        // does; without it, the getNoticeUrl call fails.
        MessageEntity messageEntity = (MessageEntity) getIntent().getSerializableExtra("messageEntity");
        homeUrl = messageEntity.getNoticeUrl();
        String creationDate = messageEntity.getCreationDate();
        String leave_content = messageEntity.getLeave_content();
        String time = "";
        // creationDate holds a long timestamp as text; null or empty leaves the date blank, while
        // non-numeric text makes Long.valueOf throw.
        if(!TextUtils.isEmpty(creationDate)){
            long date = Long.valueOf(creationDate);
            time = DateTimeUtil.getStringForlongYHDHMS(date) ;
        }
        mTvTitle.setText(leave_content);
        mTvDate.setText(time);
    }

    /**
     * Applies the WebView settings on every call, loads homeUrl and then issues a reload; it runs
     * from both addBody and onResume.
     */
    private void link() {
        mWeb.setWebViewClient(webViewClient);
        mWeb.getSettings().setJavaScriptEnabled(false);
        setting =mWeb.getSettings();
        mWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWeb.setAlwaysDrawnWithCacheEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        setting.setUseWideViewPort(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setLoadWithOverviewMode(true);
        setting.setAllowFileAccess(false);
        setting.setSavePassword(false);
        setting.setDefaultFontSize(40);
        setting.setSupportZoom(true);
        // With no notice URL, no page is loaded and the web area stays empty.
        if (homeUrl != null) {
            // 加载网站内容
            mWeb.loadUrl(homeUrl);
            LogUtil.logD("homeUrl----------"+homeUrl);
        }
            mWeb.loadUrl("javascript:window.location.reload( true )");
            setting.setJavaScriptEnabled(false);

    }

    @Override
    protected void onResume() {
        link();
        super.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the activity only when there is
        // none; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();// 返回前一个页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Launch helper that puts the entity under the key that initBaseData reads.
     */
    public static void startActivity(Context context, MessageEntity messageEntity){
        context.startActivity(new Intent(context,MessageDetailActivity.class).putExtra("messageEntity",messageEntity));
    }
}
