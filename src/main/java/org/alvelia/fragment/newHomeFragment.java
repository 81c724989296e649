/*
 * Drives the home screen. It fetches banners, notices, promotions and home course data with
 * asynchronous calls, then shows them in a banner carousel, a looping notice text view, a
 * horizontal promotion RecyclerView, and a course grid and list. initView binds the views, builds
 * the adapters and starts the banner and notice requests. processLogic and pull-to-refresh request
 * the home data and promotions. Each click handler reads its backing list by position, so every
 * list and its adapter must keep the same order. The carousel is paused and started in step with
 * pause, resume and refresh.
 */
package org.alvelia.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.WebTitleActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.home.GoodsActivity;
import org.alvelia.activity.home.LearnerActivity;
import org.alvelia.activity.home.TipsActivity;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.activity.mission.MissionDetailsActivity;
import org.alvelia.adapter.HomeClassAdapter;
import org.alvelia.adapter.HomePublicAdapter;
import org.alvelia.adapter.NewHomeTypeAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.entity.entity.HomeBannerEntity;
import org.alvelia.api.entity.entity.HomePromotionEntity;
import org.alvelia.api.entity.entity.NoticeEntity;
import org.alvelia.api.manager.LoginApiManager;
import org.alvelia.api.result.GetHomeDataResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.dialog.SearchDialog;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.alvelia.view.LooperTextView;
import org.alvelia.widget.MyGridView;
import org.alvelia.widget.MyListView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import rx.Subscriber;

public class newHomeFragment extends BaseNoTitleBarFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        MZBannerView.BannerPageClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView. They stay null until then, so every
     * method that touches a view must run after initView.
     */
    @BindView(R.id.fragment_home_layout_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_home_gv_type)
    MyGridView mGvType;
    @BindView(R.id.fragment_home_gv_recommend)
    MyGridView mGvRecommend;
    @BindView(R.id.fragment_home_gv_public)
    MyListView mGvPublic;
    @BindView(R.id.looperTextView)
    LooperTextView looperTextView;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;
    @BindView(R.id.rv_misson)
    RecyclerView recyclerView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * Holds the resource path read back from CommenUtil after a home data response with netCode
     * 200.
     */
    private String resPath;

    private NewHomeTypeAdapter mTypeAdapter;
    private HomeClassAdapter mRecommendAdapter;
    private HomePublicAdapter mPublicAdapter;

    /**
     * Created once in bindData. Its rows mirror mList, which the item click handler indexes by
     * position.
     */
    private RCommonAdapter<HomePromotionEntity.PromotionListBean> commonAdapter;
    /**
     * mRecommendList and mPublicList back the recommend grid and the public list. Their click
     * listeners index them by the clicked position.
     */
    private List<CourseVO> mRecommendList = new ArrayList<>();
    private List<CourseVO> mPublicList = new ArrayList<>();
    /**
     * clearData empties imgList, tipList and urlList on each pull-to-refresh.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> tipList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * list_notice holds the latest notice response. titleList is what looperTextView shows, and
     * getnotice appends to it without clearing it first.
     */
    private List<NoticeEntity.NewsListBean> list_notice = new ArrayList<>();
    private List<NoticeEntity.NewsListBean> titleList = new ArrayList<>();
    private List<HomePromotionEntity.PromotionListBean> mList = new ArrayList<>();
    /**
     * The pages last handed to the carousel. onPageClick indexes this same list, so it must be the
     * exact list passed to setPages.
     */
    private List<HomeBannerEntity.BannerListBean> banner_list = new ArrayList<>();
    private SearchDialog searchDialog;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before initBaseData, because initBaseData configures recyclerView and
        // the other bound views.
        View view = setContentView(R.layout.fragment_newhome);
        ButterKnife.bind(this, view);
        initBaseData();
    }
    /**
     * Registers this fragment as the page click listener and sets the pages with a creator that
     * makes a new BannerViewHolder for each page. It then sets a duration of 400 and starts
     * auto-paging.
     */
    private void initbanner(List<HomeBannerEntity.BannerListBean> banner_list) {
        mMZBanner.setBannerPageClickListener(this);
        mMZBanner.setPages(banner_list,
                new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
        mMZBanner.setDuration(400);
        mMZBanner.start();
    }

    @Override
    public void onPageClick(View view, int position) {
        // The banner position indexes banner_list, and the page's jump URL opens in
        // WebTitleActivity under a fixed title.
        WebTitleActivity.startActivity(getActivity(),banner_list.get(position).getJump_url(),"详情");
    }

    /**
     * createView inflates item_banner and caches its ImageView. onBind then loads each page's
     * image into that cached view.
     */
    public class BannerViewHolder implements MZViewHolder<HomeBannerEntity.BannerListBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBannerEntity.BannerListBean data) {
            String bannerImg = data.getBanner_img();
            // banner_img is treated as a relative path and appended to a fixed host prefix. For
            // example, "/b1.png" becomes the prefix followed by "/b1.png".
            String path = "http://app.example" + bannerImg;
            ImgUtils.showImg(context, path, mImageView);
        }
    }
    /**
     * Shows the wait dialog and enqueues the banner request with the session id stored under
     * "phpsessid". A response replaces banner_list and rebuilds the carousel. A failure only logs
     * and dismisses the dialog, so the previous pages stay.
     */
    private void getbanner() {

        try {
            showWaitDialog();
            Call<HomeBannerEntity> call = ServerUtils.getInstance().create(Server.class).getBanner("UserApi/ctr/sys_output-home_banner",UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<HomeBannerEntity>() {
                @Override
                public void onResponse(Response<HomeBannerEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        // If the body is null, the catch logs the NullPointerException, restarts
                        // the banner, and the banner keeps its previous pages.
                        banner_list = response.body().getBanner_list();
                        // The field itself is passed so that onPageClick and the carousel share
                        // one list.
                        initbanner(banner_list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Restarting here matters because a pull-to-refresh pauses the carousel
                        // before calling getbanner.
                        mMZBanner.start();
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests notice page "1" with the stored session id and turns the result into titleList for
     * the looping text view.
     */
    private void getnotice() {
        try {
            showWaitDialog();
            Call<NoticeEntity> call = ServerUtils.getInstance().create(Server.class).getNotice("UserApi/ctr/sys_output-sys_news","1",UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<NoticeEntity>() {
                @
                        Override
                public void onResponse(Response<NoticeEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        NoticeEntity data = response.body();
                        // The previous notice list is emptied before the field is pointed at the
                        // new response list.
                        if (list_notice != null) {
                            list_notice.clear();
                        }
                        list_notice = data.getNews_list();
                        // With zero notices, one placeholder with an empty id is added. The code
                        // then falls into the else branch, whose loop runs zero times, so
                        // titleList gains exactly that one placeholder.
                        if (list_notice.size() == 0) {
                            //添加基础数据
                            NoticeEntity.NewsListBean mNoticeListBean = new NoticeEntity.NewsListBean();
                            mNoticeListBean.setNews_title("暂无公告数据");
                            mNoticeListBean.setNews_id("");
                            titleList.add(mNoticeListBean);
                        }
                        // A single notice is added twice. For example, 1 notice gives 2 entries
                        // and 3 notices give 3 entries.
                        if (list_notice.size() == 1) {
                            titleList.add(list_notice.get(0));
                            titleList.add(list_notice.get(0));
                        } else {
                            for (int i = 0; i < list_notice.size(); i++) {
                                titleList.add(list_notice.get(i));
                            }
                        }
                        // titleList is never cleared here, so each call adds its entries after
                        // those from earlier calls.
                        looperTextView.setTipList(titleList);
                        ToastUtil.toastShort(getActivity(), data.getMsg());
                    } catch (Exception e) {
                        // Any exception lands here, including a null body. The wait dialog was
                        // already dismissed at the top of the try block.
                        e.printStackTrace();
                        ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.get_info_fail));
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the promotion RecyclerView as a horizontal, auto-measured list with zero spacing.
     * bindData must run before getPromotionListForAPI or clearData touch commonAdapter.
     * setAdapterData creates the adapters that getHomeDataForAPI and clearData later use.
     */
    private void initBaseData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        recyclerView.setLayoutManager(linearLayoutManager);

        //设置数据
        bindData();
        getbanner();
        getnotice();
        setAdapterData();
    }
    /**
     * Shows the wait dialog and enqueues the promotion request with the stored session id. The
     * response fills mList and commonAdapter and toggles ll_show.
     */
    public void getPromotionListForAPI() {

        LogUtil.logD("MissionListEntity---------");
        try {
            showWaitDialog();
            // Each promotion response replaces the contents of mList.
            Call<HomePromotionEntity> call = ServerUtils.getInstance().create(Server.class).home_promotion("UserApi/ctr/task_promotion-home_promotion",UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<HomePromotionEntity>() {
                @Override
                public void onResponse(Response<HomePromotionEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        HomePromotionEntity homePromotionResponse = response.body();
                        // A null body is mapped to a null list, which then takes the hide branch
                        // below instead of throwing.
                        List<HomePromotionEntity.PromotionListBean> promotionList = homePromotionResponse != null ? homePromotionResponse.getPromotion_list() : null;

                        if (promotionList != null && promotionList.size() > 0) {
                            // mList is replaced, then the adapter is reloaded with all of it. The
                            // item click handler reads mList by position, so the two must keep the
                            // same order.
                            mList.clear();
                            mList.addAll(promotionList);
                            commonAdapter.clear();
                            commonAdapter.add(mList);
                            commonAdapter.notifyDataSetChanged();
                            // The section is shown only when there is at least one promotion. A
                            // null or empty list hides it, and onFailure leaves the visibility
                            // unchanged.
                            ll_show.setVisibility(View.VISIBLE);
                        }else
                            ll_show.setVisibility(View.GONE);
                    } catch (Exception e) {}
                }
                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置适配器并绑定数据
     */
    private void setAdapterData() {
        // 推荐类目 GridView
        mRecommendAdapter = new HomeClassAdapter(getActivity());
        // Both course adapters start empty. getHomeDataForAPI fills them later through setData.
        mGvRecommend.setAdapter(mRecommendAdapter);

        // 公开类目 ListView
        mPublicAdapter = new HomePublicAdapter(getActivity());
        mGvPublic.setAdapter(mPublicAdapter);

        // 类型 GridView
        mTypeAdapter = new NewHomeTypeAdapter(getActivity());
        // The home_tab array supplies the type grid's labels. OnTypeItemClickListener acts on
        // positions 0 to 3, so the array order decides which label starts which action.
        String[] perArrays = ResUtil.getStringArrays(R.array.home_tab);
        List<String> strings = Arrays.asList(perArrays);
        mTypeAdapter.setData(strings);
        mTypeAdapter.notifyDataSetChanged();
        mGvType.setAdapter(mTypeAdapter);
    }


    /**
     * Builds commonAdapter only on the first call; later calls only notify it. Every call
     * reattaches the adapter to recyclerView and replaces its item click listener.
     */
    private void bindData() {

        LogUtil.logD("bindData");
        if (commonAdapter == null) {

            commonAdapter = new RCommonAdapter<HomePromotionEntity.PromotionListBean>(getActivity(), R.layout.layout_mission_list_item) {

                @Override
                protected void convert(ViewHolder holder, HomePromotionEntity.PromotionListBean promotionListBean, int position) {
                    // Fills one promotion row with its title, remaining count, unit price,
                    // category name and E value.
                    holder.setText(R.id.tv_title, promotionListBean.getTask_title())
                            .setText(R.id.tv_task_num, "剩余" + promotionListBean.getTask_num() + "次")
                            .setText(R.id.tv_unit_price, "" + promotionListBean.getUnit_price())
                            .setText(R.id.iv_category_name, promotionListBean.getCategory_name())
                            .setText(R.id.tv_unit_ebc, "E " + promotionListBean.getUnit_ebc());

                    TextView textView = holder.getView(R.id.tv_unit_ebc);
                    // Only the exact string "0.0" hides the E value. INVISIBLE keeps its space, so
                    // the row layout does not shift.
                    if ("0.0".equals(promotionListBean.getUnit_ebc())) {
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = holder.getImageView(R.id.iv_category_img);
                    String catalogImg = promotionListBean.getCategory_img();
                    // The category image uses the same host prefix plus relative path rule as the
                    // banner images.
                    String path = "http://app.example" + catalogImg;

                    ImgUtils.showImg(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        recyclerView.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<HomePromotionEntity.PromotionListBean>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, HomePromotionEntity.PromotionListBean data, int position) {
                // The details come from mList at the clicked position, not from the data argument.
                // This relies on mList and the adapter holding the same rows in the same order.
                MissionDetailsActivity.startActivity(getActivity(), mList.get(position).getTask_title(), mList.get(position).getTask_id() + "",
                        mList.get(position).getTask_num() + "", mList.get(position).getUnit_price() + "");
            }

        });

    }

    @Override
    protected void setListener() {
        // 下拉刷新开始时回调 onBGARefreshLayoutBeginRefreshing
        mRefreshLayout.setDelegate(this);

        // 类型 GridView 点击监听器
        mGvType.setOnItemClickListener(new OnTypeItemClickListener());
        // 推荐类目 GridView 点击监听器
        mGvRecommend.setOnItemClickListener(new OnRecommendItemClickListener());
        // 公开类目 ListView 点击监听器
        mGvPublic.setOnItemClickListener(new OnPublicItemClickListener());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 设置 beginRefreshing 生效时的下拉刷新和加载更多控件
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

        getHomeDataForAPI();
        getPromotionListForAPI();
    }

    /**
     * 获取首页数据
     */
    private void getHomeDataForAPI() {
        showWaitDialog();
        // onNext handles the result. onCompleted and onError both dismiss the wait dialog, and
        // onError also shows a network-check toast.
        LoginApiManager.getHomeInfo(new Subscriber<GetHomeDataResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetHomeDataResult result) {
                LogUtil.logD("onNext-----首页数据----");
                dismissWaitDialog();

                // Any netCode other than 200 shows a failure toast and leaves both course lists
                // unchanged.
                if (result.netCode == 200) {
                    GetHomeDataResult.HomeDataEntity data = result.getData();
                    standbyParams standbyParams1 = result.getStandbyParams();
                    // 设置资源地址
                    String resUrl = standbyParams1.getResUrl();
                    String nginxPath = standbyParams1.getNginxPath();
                    // The resource path is updated even when data is null. resPath is then read
                    // back from the same singleton.
                    CommenUtil.getInstance().setResPath(nginxPath, resUrl);
                    resPath = CommenUtil.getInstance().getResPath();
                    // 获取首页数据列表
                    if (data != null) {

                        // Each list is copied into its field only when it is non-empty, so an
                        // empty or null list keeps the previous rows. After a refresh, those rows
                        // were already emptied by clearData.
                        List<CourseVO> recommendList = data.getRecommend();
                        List<CourseVO> publicList = data.getPublicity();

                        // 具体数据封装
                        if (recommendList != null && recommendList.size() > 0) {
                            // Replaces, so overlapping refreshes do not duplicate rows.
                            mRecommendList.clear();
                            mRecommendList.addAll(recommendList);
                            mRecommendAdapter.setData(mRecommendList);
                            mRecommendAdapter.notifyDataSetChanged();
                        }

                        if (publicList != null && publicList.size() > 0) {
                            mPublicList.clear();
                            mPublicList.addAll(publicList);
                            mPublicAdapter.setData(mPublicList);
                            mPublicAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }

            }
        });
    }

    /**
     * 下拉刷新 监听事件
     *
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The carousel is paused while banners reload. getbanner's response path restarts it
        // through initbanner, or through start in its catch block.
        if (mMZBanner != null) {
            mMZBanner.pause();
        }
        // Lists are emptied before the requests so stale rows are dropped. Notices are not
        // fetched again on refresh.
        clearData();
        getbanner();
        getHomeDataForAPI();
        getPromotionListForAPI();
        // Refreshing ends 1000 ms after the requests are enqueued, whether or not they have
        // answered.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * 加载更多 监听事件
     *
     * @param refreshLayout BGARefreshLayout
     * @return true 开始加载，false 不加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means a load-more pass never begins.
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.ll_misson, R.id.ll_class, R.id.ll_award, R.id.ll_tips, R.id.looperTextView,R.id.iv_learner})
    void onClick(View view) {
        // ll_misson and ll_class cast the host to MainActivity and switch to tabs 1 and 2, so this
        // fragment must be hosted by MainActivity. The notice text view and ll_tips both open
        // TipsActivity.
        switch (view.getId()) {
            case R.id.iv_learner:
                LearnerActivity.startActivity(getActivity());
                break;
            case R.id.ll_award:
                ToastUtil.toastShort(getActivity(), "暂未开放...");
                break;
            case R.id.ll_tips:
                TipsActivity.startActivity(getActivity());
                break;
            case R.id.looperTextView:
                TipsActivity.startActivity(getActivity());
                break;
            case R.id.ll_misson:
                ((MainActivity) getActivity()).changeTab(1);
                break;
            case R.id.ll_class:
                ((MainActivity) getActivity()).changeTab(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 类型项点击事件监听器
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the home_tab array order. Only position 2 opens a screen, and any
            // position above 3 does nothing.
            switch (position) {
                case 0:
                    ToastUtil.toastShort(getActivity(),"正在开发中...");
                    break;

                case 1:
                    ToastUtil.toastShort(getActivity(),"暂未开放...");
                    break;
                case 2:
                    GoodsActivity.startActivity(getActivity());
                    break;
                case 3:
                    ToastUtil.toastShort(getActivity(),"正在开发中...");
                    break;
            }

        }
    }

    /**
     * 推荐的条目点击事件
     */
    class OnRecommendItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the course at the clicked position of mRecommendList, the same list given to
            // mRecommendAdapter. A courseType of "0" opens the detail screen with an empty last
            // argument; any other value, including null, opens the web lesson by course code.
            String courseCode = mRecommendList.get(position).getCourseCode();
            String courseName = mRecommendList.get(position).getCourseName();
            String courseAuthor = mRecommendList.get(position).getCourseAuthor();
            String isCharge = mRecommendList.get(position).getIsCharge();
            String courseType = mRecommendList.get(position).getCourseType();
            if ("0".equals(courseType)) {
                DetailMoreTypeActivity.startActivity(getActivity(), courseCode, courseName, courseAuthor, isCharge,"");
            } else {
                WebLessonActivity.startActivity(getActivity(), courseCode);
            }
        }
    }

    /**
     * 公开的条目点击事件
     */
    class OnPublicItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Works like the recommend listener, but it indexes mPublicList and also logs the
            // course type.
            String courseCode = mPublicList.get(position).getCourseCode();
            String courseName = mPublicList.get(position).getCourseName();
            String courseAuthor = mPublicList.get(position).getCourseAuthor();
            String isCharge = mPublicList.get(position).getIsCharge();
            String courseType = mPublicList.get(position).getCourseType();
            LogUtil.logD("courseType=" + courseType);
            if ("0".equals(courseType)) {
                DetailMoreTypeActivity.startActivity(getActivity(), courseCode, courseName, courseAuthor, isCharge,"");
            } else {
                WebLessonActivity.startActivity(getActivity(), courseCode);
            }
        }
    }

    /**
     * 清除数据
     */
    private void clearData() {

        // Each list is emptied only if it has entries. Emptying mList also empties commonAdapter,
        // so the adapter never shows rows that mList no longer holds.
        if (imgList != null && imgList.size() > 0) {
            imgList.clear();
        }

        if (tipList != null && tipList.size() > 0) {
            tipList.clear();
        }

        if (urlList != null && urlList.size() > 0) {
            urlList.clear();
        }

        if (mRecommendList != null && mRecommendList.size() > 0) {
            mRecommendList.clear();
        }

        if (mPublicList != null && mPublicList.size() > 0) {
            mPublicList.clear();
        }

        if (mList != null && mList.size() > 0) {
            mList.clear();
            commonAdapter.clear();
        }

        // All four adapters are notified even when nothing was cleared. Every adapter must already
        // exist, which initBaseData ensures.
        commonAdapter.notifyDataSetChanged();
        mTypeAdapter.notifyDataSetChanged();
        mRecommendAdapter.notifyDataSetChanged();
        mPublicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-paging while the fragment is paused. The carousel must already be bound.
        mMZBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-paging on each resume, including the first one after the view is created.
        mMZBanner.start();
    }
}
