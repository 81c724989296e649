/*
 * Shows one goods item handed over by the caller: its title, price, an HTML description in a
 * WebView, and an image banner, plus a pay button. startActivity stores the item as a Serializable
 * extra under "listBean". addBody reads it back in initBaseData after binding the views, so the
 * screen needs that extra. The pay button opens ConfirmOrderActivity with the same item only when
 * the stored verify_status equals "1"; otherwise it shows a toast asking for personal
 * verification.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.HtmlFormat;

public class GoodsDetailActivity extends BaseTitleTopBarFragmentActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_good_title)
    TextView tv_good_title;
    @BindView(R.id.fragment_home_banner)
    BGABanner mHomeBanner;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Full image URLs for the banner. tipList stays empty and is passed as the banner's tip list.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> tipList = new ArrayList<>();
    private GoodsListEntity.GoodsListBean listBean;
    private int good_id;

    @Override
    public void addBody(ViewGroup $parent) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_goods_detail, $parent);
        // Must run before initBaseData, which writes into the bound views.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("商品详情");
    }

    @OnClick({R.id.btn_pay})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Only the exact string "1" lets the order go ahead. Any other stored value shows
                // the verification toast instead.
                if (UserInfoDataSave.get(mContext, "verify_status").equals("1")) {
                    ConfirmOrderActivity.startActivity(mContext, listBean);
                } else {
                    ToastUtil.toastShort(mContext, "请先通过个人认证");
                }
                break;
        }
    }

    /**
     * 初始化
     */
    private void initBaseData() {
        // The screen depends on this extra, since every line below reads from listBean.
        listBean = (GoodsListEntity.GoodsListBean) getIntent().getSerializableExtra("listBean");
        LogUtil.logD("listBean" + listBean.getGood_desc());
        // The description HTML goes through HtmlFormat.getNewContent and is loaded with a fixed
        // base URL, so relative links and images in it resolve against that host.
        webview.loadDataWithBaseURL("http://shop.example", HtmlFormat.getNewContent(listBean.getGood_desc()), "text/html", "utf-8", null);

        tv_good_title.setText(listBean.getGood_title());
        // The price gets a fixed prefix and an "EBC" suffix. For example, 99 is shown as
        // "价格：99EBC".
        tv_good_price.setText("价格：" + listBean.getGood_price() + "EBC");
        good_id = listBean.getGood_id();
        //初始化图片
        List<String> list_pic = new ArrayList<>();
        // good_img is a comma-separated list of image paths; for example, "a.jpg,b.jpg" yields two
        // entries. The banner is set up only when good_img is non-empty.
        if (!StringUtil.isEmpty(listBean.getGood_img())) {
            list_pic.addAll(Arrays.asList(listBean.getGood_img().split(",")));
            initBannerData(list_pic);
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBannerData(List<String> list) {
        // Each path is appended directly to the base URL with no separator added. For example,
        // "/img/a.jpg" becomes the base followed by "/img/a.jpg".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                imgList.add("http://shop.example" + list.get(i));
            }
        }
        // Each banner page loads its URL into its ImageView through ImgUtils.showImg.
        mHomeBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                ImgUtils.showImg(model, itemView);
            }
        });

        mHomeBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView imageView, String model, int position) {

            }
        });

        if (imgList != null && imgList.size() > 0) {
            mHomeBanner.setData(R.layout.view_image, imgList, tipList);
            // With a single image, the indicator and autoplay are turned off because there is
            // nothing to cycle through.
            if (imgList.size() == 1) {
                mHomeBanner.setIsNeedShowIndicatorOnOnlyOnePage(false);
                mHomeBanner.setAutoPlayAble(false);
            }
        } else {
            // With no remote images, the banner falls back to the drawable ids in
            // R.array.local_screen_bg and autoplays them. An entry that is not a resource reads as
            // 0.
            TypedArray typedArray = UIUtils.getResources().obtainTypedArray(R.array.local_screen_bg);
            int length = typedArray.length();
            int[] resIds = new int[length];
            for (int j = 0; j < length; j++) {
                resIds[j] = typedArray.getResourceId(j, 0);
            }
            // Recycled only after every id has been copied into resIds, because the TypedArray
            // must not be read after recycle.
            typedArray.recycle();
            mHomeBanner.setData(resIds);
            mHomeBanner.setAutoPlayAble(true);
        }
    }

    /**
     * Applies single-column layout, zoom support, UTF-8 as the default encoding and the largest
     * text size to the WebView. It then loads the given HTML the same way initBaseData loads the
     * description.
     */
    public void initWebView(String data) {
        WebSettings mWebSettings = webview.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持显示HTML中的meta的viewport标签的内容
        mWebSettings.setLoadWithOverviewMode(true);

        //设置支持缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDefaultTextEncodingName("UTF-8");// 设置默认为utf-8
        mWebSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webview.loadDataWithBaseURL("http://shop.example", HtmlFormat.getNewContent(data), "text/html", "utf-8", null);
    }

    /**
     * The bean travels as a Serializable, and initBaseData reads it back under the same "listBean"
     * key.
     */
    public static void startActivity(Context context, GoodsListEntity.GoodsListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
