/*
 * Shows one project's details. On creation it reads a detail id from the launching intent and
 * fetches the project through ApplyApiManager while a wait dialog is shown. The response fills the
 * title, the apply button's label and a WebView with the project's HTML. The fields is_apply,
 * is_period, appId and projectInfo are set by setProjectPageData and read later by the button
 * handler, onResume and the WebViewClient. A result returning with ADD_APPLY_REQUEST_CODE fetches
 * the project again, and the back key steps back through WebView history before closing the
 * screen.
 */
package org.alvelia.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.api.entity.apply.ApplyProjectDetailEntity;
import org.alvelia.api.manager.ApplyApiManager;
import org.alvelia.api.result.GetApplyProjectDetailResult;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.ProgressWebview;

import rx.Subscriber;

/**
 * 项目申请页面
 */
public class ProjectDetailActivity extends BaseTitleTopBarFragmentActivity {

    /**
     * Application id from the last response; when it is empty, goSubData treats even an applied
     * project as ended.
     */
    private String appId;
    private String projectFlag;
    /**
     * Read from the "detailId" extra; it stays null when the screen was opened through the
     * one-argument startActivity.
     */
    private String detailId;
    @BindView(R.id.activity_apply_detail_tv_title)
    TextView mTvTitle;
    @BindView(R.id.activity_apply_detail_web_content)
    ProgressWebview mWebContent;
    @BindView(R.id.activity_apply_detail_btn_sub)
    Button mBtnSub;

    private int is_apply; //1为已申请   0为未申请
    private int is_period; //1为未结束(可以申请)  0已结束
    /**
     * HTML body of the project; null until the first successful response, and link() then loads
     * nothing.
     */
    private String projectInfo;

    /**
     * Request code 0x10 (16); onActivityResult fetches again only when a result comes back with
     * this code.
     */
    public static final int ADD_APPLY_REQUEST_CODE = 0X10;

    /**
     * Inflating must come before ButterKnife.bind so the annotated views exist, and binding must
     * come before the request so the response can write into mTvTitle, mBtnSub and mWebContent.
     */
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_apply_detail, $parent);
        ButterKnife.bind(this);
        initBaseData();
        getIntentData();
    }

    /**
     * 初始化基本数据
     */
    private void initBaseData() {
        mTopTitle.setText("项目详情");
        onLeftClick(this);
    }

    private void getIntentData() {
        detailId = getIntent().getStringExtra("detailId");
        getApplyProgressDetailForAPI(detailId, 0);
    }

    /**
     * 申请项目button
     */
    @OnClick(R.id.activity_apply_detail_btn_sub)
    public void goSubData() {
        // A missing user or an empty username counts as logged out: the login screen opens with a
        // bottom-in animation and no project state is checked.
        if (UserManager.getInstanse().getUser() == null || TextUtils.isEmpty(UserManager.getInstanse().getUser().getUsername())) {
            LoginActivity.startActivity(mContext);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else {
            //既不是可申请未申请，也不是已申请且有申请id时，提示项目已结束。
            if (!(is_period == 1 && is_apply == 0) && !((is_period == 1 && is_apply == 1) && !TextUtils.isEmpty(appId))) {
                ToastUtil.toastShort(mContext, ResUtil.getString(R.string.apply_project_is_end));
            }
        }
    }

    /**
     * 获取项目申请详情列表
     */
    private void getApplyProgressDetailForAPI(String id, final int requestCode) {

        // Each callback below dismisses this dialog, so it closes on success, on a non-200 code
        // and on error.
        showWaitDialog();

        ApplyApiManager.getApplyProjectDetailList(id, new Subscriber<GetApplyProjectDetailResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetApplyProjectDetailResult result) {
                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                // Only netCode 200 counts as success; any other code shows a long toast and keeps
                // the fields from the previous load.
                if (result.netCode == 200) {
                    ApplyProjectDetailEntity data = result.getData();
                    setProjectPageData(data, requestCode);
                } else {
                    ToastUtil.toastLong(mContext, ResUtil.getString(R.string.get_info_fail));
                }

            }
        });

    }

    //填充ui,data:申请项目的详情实体。requestCode:0为正常加载，buuter那种界面初始化。-1为申请完之后返回回来的加载界面。
    private void setProjectPageData(ApplyProjectDetailEntity data, int requestCode) {

        // Example of the label choice below: period 1 and apply 1 gives the done label, period 1
        // and apply 0 gives the apply label, and period 0 with any apply value gives the finished
        // label.
        mTvTitle.setText(data.getProjectName());
        projectInfo = data.getProjectInfo();
        is_apply = data.getIs_apply();
        is_period = data.getIs_period();

        projectFlag = data.getProjectFlag();
        appId = data.getAppId();
        if (is_period == 1 && is_apply == 1) {
            mBtnSub.setText(ResUtil.getString(R.string.app_apply_done));
        } else if (is_period == 1 && is_apply == 0) {
            mBtnSub.setText(ResUtil.getString(R.string.app_apply));
        } else {
            mBtnSub.setText(ResUtil.getString(R.string.app_apply_finish));
        }
        //加载申请项目详情的data部分。
        link(projectInfo);
    }

    //加载显示html
    private void link(String homeUrl) {

        // Every setting below is applied on each call, so calling link() from both
        // setProjectPageData and onResume is repeatable.
        mWebContent.setWebViewClient(webViewClient);

        WebSettings setting = mWebContent.getSettings();

        mWebContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebContent.setAlwaysDrawnWithCacheEnabled(true);

        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Wide viewport together with overview mode scales the page down to the WebView's width.
        setting.setUseWideViewPort(true);

        setting.setCacheMode(WebSettings.LOAD_DEFAULT);  //缓存

        setting.setLoadWithOverviewMode(true);

        setting.setAllowFileAccess(false);
        setting.setSavePassword(false);

        // WEB_STYLE sets 30px on every element through its * rule, so that size overrides this
        // default for styled content.
        setting.setDefaultFontSize(40);


        mWebContent.loadUrl("javascript:window.location.reload( true )");
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);

        // The base URL is null, so the HTML is loaded as plain data with no origin to resolve
        // relative links against.
        if (null != homeUrl) {
            mWebContent.loadDataWithBaseURL(null, getContentData(homeUrl), "text/html", "UTF-8", null);
            LogUtil.logD("homeUrl----------" + homeUrl);
        }
    }

    /**
     * CSS placed in front of the project HTML: grey text, padded paragraphs, blue links and images
     * at their natural width.
     */
    public static final String WEB_STYLE = "<style>* {font-size:30px;line-height:50px;color:#666666;} p {color:#666666;padding:30px 30px 30px 30px;} a {color:#3E62A6;} img {width:auto;} </style>";

    /**
     * Prepends WEB_STYLE unless the trimmed content already begins with a style block, drops width
     * and height attributes from img tags so the CSS decides image size, and centers paragraphs
     * that open directly with an image. Example: <p><img width="600" src="a.png"> becomes
     * WEB_STYLE followed by <p style='text-align:center';><img src="a.png">. Only the exact text
     * "<p><img" is centered; a p tag with attributes is left as it is.
     */
    private String getContentData(String homeUrl) {
        if (!homeUrl.trim().startsWith("<style>")) {
            homeUrl = WEB_STYLE + homeUrl;
        }
        homeUrl = homeUrl.replaceAll("(<img[^>]*?)\\s+width\\s*=\\s*\\S+", "$1");
        homeUrl = homeUrl.replaceAll("(<img[^>]*?)\\s+height\\s*=\\s*\\S+", "$1");
        homeUrl = homeUrl.replaceAll("<p><img", "<p style='text-align:center';><img");
        return homeUrl;
    }

    /**
     * Runs right after addBody on launch and on every return to this screen; it reloads the stored
     * HTML, and before the first response projectInfo is null and nothing loads.
     */
    @Override
    protected void onResume() {
        link(projectInfo);
        super.onResume();
    }

    /**
     * onActivityResult在被调用onResume()方法之前被调用,这样可以保证在finish()以后调用另一个activity的onActivityResult方法的调用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any result for this request code fetches again, passing -1
        // as the load type.
        if (requestCode == ADD_APPLY_REQUEST_CODE && !TextUtils.isEmpty(detailId)) {
            getApplyProgressDetailForAPI(detailId, -1);
        }
    }

    /**
     * Every link tapped inside the content is consumed by returning true, and the project HTML is
     * reloaded instead, so the WebView never navigates away from the detail.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            if (projectInfo != null) {
                view.loadDataWithBaseURL(null, getContentData(projectInfo), "text/html", "UTF-8", null);
                LogUtil.logD("homeUrl----------" + projectInfo);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    /**
     * Back is always consumed here: it goes back in WebView history when possible and otherwise
     * closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebContent.canGoBack()) {
                mWebContent.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the screen without a "detailId" extra, so detailId is null and onActivityResult never
     * fetches again.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ProjectDetailActivity.class));
    }

    /**
     * Puts the id under "detailId", the key getIntentData reads.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("detailId", id);
        context.startActivity(intent);
    }
}
