/*
 * Shows one announcement: it reads the news id passed in the launching intent, fetches the item
 * asynchronously and fills the title, time, header image and a WebView with the formatted HTML
 * body. The view fields must be bound before any of this runs, so the layout is inflated and bound
 * first in addBody. The WebView keeps link clicks inside itself, and downloads are handed to other
 * apps.
 */
package org.alvelia.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.TipsDetailEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.HtmlFormat;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TipsDetailActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.tv_news_content)
    TextView tv_news_content;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.iv_news_img)
    ImageView iv_news_img;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void addBody(ViewGroup bodyLayout) {
        UIUtils.inflate(R.layout.activity_tips_details, bodyLayout);
        // Binding has to follow the inflate, because the bound views only exist in the freshly
        // inflated layout; initBaseData uses webview right after.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("公告详情");
    }

    private void initBaseData() {
        String news_id = getIntent().getStringExtra("news_id");
        // The request is only queued here, so setting up the WebView client below still happens
        // before the response can load content into it.
        getnotice(news_id);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked URL in the same view and returning true keeps navigation
                // inside this screen instead of opening a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        webview.setDownloadListener(new MyWebViewDownLoadListener());
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Any download link is passed to whatever app can view that URI; if none is installed,
            // startActivity throws ActivityNotFoundException.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * The call carries the saved session id so the server can tie the request to the logged-in
     * user.
     */
    private void getnotice(String news_id) {
        try {
            showWaitDialog();
            Call<TipsDetailEntity> call = ServerUtils.getInstance().create(Server.class).news_info("UserApi/ctr/sys_output-news_info",news_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<TipsDetailEntity>() {
                @Override
                public void onResponse(Response<TipsDetailEntity> response, Retrofit retrofit) {
                    try {
                        // The wait dialog is dismissed first so it closes even when reading the
                        // body below throws.
                        dismissWaitDialog();
                        // A null body or a missing news_info makes the next lines throw; the catch
                        // only prints it, leaving the fields empty.
                        TipsDetailEntity data = response.body();
                        tv_news_title.setText(data.getNews_info().getNews_title());
                        tv_add_time.setText(data.getNews_info().getAdd_time());
                        LogUtil.logD("url:" + data.getNews_info().getNews_content());
                        // The body is relative to the fixed site host given as the base URL, so
                        // relative links and images in it resolve against that host.
                        webview.loadDataWithBaseURL("http://app.newsportal.example", HtmlFormat.getNewContent(data.getNews_info().getNews_content()), "text/html", "UTF-8", null);
                        // The image path from the server is relative, so the same host is put in
                        // front of it.
                        ImgUtils.showImg(mContext, "http://app.newsportal.example" + data.getNews_info().getNews_img(), iv_news_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable arg0) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies single-column layout, overview-mode fitting and zoom settings to the WebView, then
     * loads the given raw content after HtmlFormat has processed it, using the same base host.
     */
    public void initWebView(String data) {
        WebSettings settings = webview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置 WebView 布局算法为 SINGLE_COLUMN 。
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 启用内置缩放装置
        settings.setDefaultTextEncodingName("UTF-8");
        webview.loadDataWithBaseURL("http://app.newsportal.example", HtmlFormat.getNewContent(data), "text/html", "utf-8", null);
    }
}
