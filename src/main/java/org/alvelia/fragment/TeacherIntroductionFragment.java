/*
 * Shows a lecturer introduction page inside a ProgressWebview. newInstance stores the page URL in
 * the fragment arguments, and initView binds the view, reads the URL back and passes it to link.
 * link sets up the WebView settings and loads the page. The webViewClient field keeps link
 * navigation inside the same view. getContentData can prepend WEB_STYLE to raw HTML and strip
 * image sizes.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.util.LogUtil;
import org.alvelia.widget.ProgressWebview;

/**
 * 讲师介绍
 */

public class TeacherIntroductionFragment extends BaseNoTitleBarFragment {
    @BindView(R.id.activity_apply_detail_web_content)
    ProgressWebview mWebContent;

    /**
     * Overwritten in initView by the argument value. If the "lecturerIntroUrl" key is absent,
     * getString returns null and link loads nothing.
     */
    private String projectInfo = "https://www.baidu.com/";


    /**
     * Use this factory to create the fragment. initView reads getArguments() directly, and that is
     * null if the fragment was built without arguments.
     */
    public static TeacherIntroductionFragment newInstance(String lecturerIntroUrl) {
        TeacherIntroductionFragment fragment = new TeacherIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lecturerIntroUrl", lecturerIntroUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View inflate = setContentView(R.layout.fragment_teacherintroduction);
        ButterKnife.bind(this, inflate);


        projectInfo = getArguments().getString("lecturerIntroUrl");


        link(projectInfo);


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void setListener() {
    }

    public static final String WEB_STYLE = "<style>* {font-size:30px;line-height:50px;color:#666666;} p {color:#666666;padding:30px 30px 30px 30px;} a {color:#3E62A6;} img {width:auto;} </style>";

    /**
     * The client is set before any loadUrl call, so navigations started by the first page already
     * go through shouldOverrideUrlLoading. The page URL is loaded only when it is not null.
     */
    private void link(String homeUrl) {

        mWebContent.setWebViewClient(webViewClient);

        WebSettings setting = mWebContent.getSettings();
        mWebContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebContent.setAlwaysDrawnWithCacheEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        setting.setUseWideViewPort(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置 缓存模式
        setting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        setting.setAllowFileAccess(false);//关闭网页里的File协议，避免File时域漏洞攻击
        setting.setSavePassword(false);//禁止保存用户密码
        setting.setDefaultFontSize(40);
        mWebContent.loadUrl("javascript:window.location.reload( true )");//刷新

        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        if (homeUrl != null) {
            mWebContent.loadUrl(homeUrl);
            LogUtil.logD("homeUrl----------" + homeUrl);

        }

    }

    /**
     * Returning true after view.loadUrl(url) tells the WebView the app handled the link, so it
     * opens in this same view instead of another app.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            if (url != null) {
                view.loadUrl(url);
                LogUtil.logD("homeUrl----------" + url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };


    // 对网页数据预处理
    private String getContentData(String content) {
        // A null content throws here, and an empty one just gets the style prepended. Example:
        // <img width="600" height="400" src="a.png"> loses width, then height, and becomes <img
        // src="a.png">.
        if (!content.trim().startsWith("<style>")) {
            content = WEB_STYLE + content;
        }
        //去掉图片的宽高属性，避免图片超出文章宽度
        return content.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1")
                .replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1")
                .replaceAll("<p><img", "<p style='text-align:center';><img");
    }


}
