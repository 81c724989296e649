/*
 * Shows a web page under a title bar. startActivity puts "url" and "title" extras in the intent,
 * initBaseData reads them, and addBody sets the title and loads the page. link() configures the
 * WebView and loads the URL. It runs from addBody and again from onResume, so the page loads twice
 * on launch and once more on each return. The client lets the WebView follow links itself and,
 * after each page finishes, loads a javascript: URL with a body-padding statement. Back steps
 * through WebView history before closing.
 */
package org.alvelia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.util.LogUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.ProgressWebview;

/**
 * 带标题的网页
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class WebTitleActivity extends BaseTitleTopBarFragmentActivity {
    private WebSettings setting;
    private Intent intent;
    private ProgressWebview mWeb;
    private String title;
    // Taken from the "url" extra; when it is null, link() configures the WebView but loads
    // nothing.
    private String homeUrl;
    public static final int MREQUSTCODE = 1;

    // initBaseData must run before setting the title because it reads the title extra, and
    // initView must run before link() because link() uses mWeb; views here are found with
    // findViewById, not ButterKnife.
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_web, $parent);
        onLeftClick(this);
        initBaseData();
        mTopTitle.setText(title);
        initView();
        link();
    }

    private void initView() {
        mWeb = (ProgressWebview) findViewById(R.id.activity_prog_web);
    }

    private void initBaseData() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        homeUrl = intent.getStringExtra("url");
    }

    private void link() {
        mWeb.setWebViewClient(webViewClient);
        mWeb.getSettings().setJavaScriptEnabled(false);
        setting = mWeb.getSettings();

        mWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWeb.setAlwaysDrawnWithCacheEnabled(true);

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        setting.setUseWideViewPort(true);

        mWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  //缓存

        setting.setLoadWithOverviewMode(true);

        setting.setAllowFileAccess(false);
        setting.setSavePassword(false);
        setting.setDefaultFontSize(16);
        mWeb.getSettings().setSupportZoom(true);
        // A missing url extra skips loading, so the WebView stays empty.
        if (null != homeUrl) {
            mWeb.loadUrl(homeUrl);
            LogUtil.logD("homeUrl----------" + homeUrl);
        }
        mWeb.loadUrl("javascript:window.location.reload( true )");
        setting.setJavaScriptEnabled(false);
    }

    // Stores the address under "url" and the title under "title", the keys initBaseData reads.
    public static void startActivity(Context context, String web, String title) {
        Intent intent = new Intent(context, WebTitleActivity.class);
        intent.putExtra("url", web);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    // link() runs on every resume, so the page loads again each time the screen returns to the
    // foreground.
    @Override
    protected void onResume() {
        link();
        super.onResume();
    }

    // Returning false lets the WebView follow every link itself; each URL is only logged.
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            LogUtil.logD("currentUrl----------" + url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWeb.loadUrl("javascript:document.body.style.padding=\"3%\"; void 0");
        }
    };

    // Back is always consumed here: it steps back in page history when possible and otherwise
    // closes the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
