/*
 * Builds the app's home screen: a page banner, a catalog special, a horizontal lecturer strip and
 * three grids of categories, public courses and free courses, each opening another screen on tap.
 * initView binds the views and attaches the adapters, setListener wires the grid taps and the
 * pull-to-refresh delegate, and processLogic starts two network requests whose callbacks fill the
 * shared lists and adapters. The home request also stores resource and video base paths in the
 * CommenUtil singleton and copies the resource path into resPath. Every image path is that base
 * path followed directly by a relative path from the server. Pulling to refresh clears the lists
 * and repeats only the home request.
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
import java.util.List;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.course.CourseListActivity;
import org.alvelia.activity.course.LecturerActivity;
import org.alvelia.activity.course.LecturerDetailsActivity;
import org.alvelia.activity.lesson.LessonManageActivity;
import org.alvelia.activity.lesson.MoreLessonActivity;
import org.alvelia.activity.lesson.SpecialActivity;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.activity.personal.SearchCourseActivity;
import org.alvelia.adapter.HomePublicAdapter;
import org.alvelia.adapter.HomeRecommendAdapter;
import org.alvelia.adapter.HomeTypeAdapter;
import org.alvelia.api.entity.apply.ApplyProjectEntity;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.entity.course.TypeVO;
import org.alvelia.api.manager.ApplyApiManager;
import org.alvelia.api.manager.LoginApiManager;
import org.alvelia.api.result.GetApplyListResult;
import org.alvelia.api.result.GetHomeDataResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.banner.BannerEntity;
import org.alvelia.dialog.SearchDialog;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.alvelia.widget.MyGridView;

import rx.Subscriber;

/**
 * Acts as its own refresh delegate and banner page listener; the BindView fields are filled by
 * ButterKnife inside initView and cannot be used before it runs.
 */
public class HomeFragment extends BaseNoTitleBarFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MZBannerView.BannerPageClickListener {

    @BindView(R.id.fragment_home_img_search)
    ImageView mImgSearch;
    @BindView(R.id.fragment_home_gv_type)
    MyGridView mGvType;
    @BindView(R.id.fragment_home_gv_recommend)
    MyGridView mGvRecommend;
    @BindView(R.id.mg_freeCourse)
    MyGridView mg_freeCourse;
    @BindView(R.id.fragment_home_layout_refresh)
    BGARefreshLayout mRefreshLayout;  //下拉刷新
    @BindView(R.id.tv_catalogName)
    TextView tv_catalogName;
    @BindView(R.id.iv_catalogImg)
    ImageView iv_catalogImg;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Created once in setAdapterData; clearData and the home callback both call
     * notifyDataSetChanged on these, so setAdapterData must have run before either.
     */
    private HomePublicAdapter mPublicAdapter;
    private HomeTypeAdapter mTypeAdapter;
    private HomeRecommendAdapter mRecommendAdapter;
    /**
     * Built by bindData; each successful lecturer response appends its rows to this adapter.
     */
    private RCommonAdapter<ApplyProjectEntity> LecturerAdapter;
    /**
     * Kept in a field so the search callback can dismiss the very dialog that produced it.
     */
    private SearchDialog searchDialog;
    /**
     * The home callback replaces the contents of these three lists; clearData also empties them.
     */
    private List<TypeVO> mTypeList = new ArrayList<>(); //分类
    private List<CourseVO> mRecommendList = new ArrayList<>(); //公开课
    private List<CourseVO> mPublicList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    private List<String> tipList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Resource base path copied from CommenUtil in the home callback; BannerViewHolder prefixes it
     * to every banner image address.
     */
    public String resPath = null;
    @BindView(R.id.banner)
    MZBannerView mMZBanner;

    /**
     * Replaced by the photo list of each successful home response and passed to the banner.
     */
    private List<BannerEntity> banner_list = new ArrayList<>();
    @BindView(R.id.rv_subject)
    RecyclerView recyclerView;
    /**
     * Set only when the special's name is non-empty, so it keeps the last non-empty name received.
     */
    private String catalogName;

    /**
     * Binding must come before initBaseData, which uses recyclerView and the three grids.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_home);
        ButterKnife.bind(this, view);
        initBaseData();

    }

    /**
     * Catalog code of the home special, stored from every home response and passed with
     * catalogName to SpecialActivity.
     */
    private String mCategoryCode;

    /**
     * One handler for all five click targets; the two section rows open MoreLessonActivity with
     * "1" for the public course section and "0" for the free course section.
     */
    @OnClick({R.id.iv_catalogImg, R.id.ll_subject, R.id.fragment_home_img_search
            , R.id.ll_more_public,R.id.ll_freeCourse})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_home_img_search: // 搜索按钮
                searchData();
                break;
            case R.id.iv_catalogImg:
                // Uses the code and name from the latest home response; both are null until the
                // first one arrives.
                SpecialActivity.startActivity(getActivity(), mCategoryCode, catalogName);
                break;
            case R.id.ll_subject:
                Intent intent = new Intent(getActivity(), LecturerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_more_public:
                MoreLessonActivity.startActivity(getActivity(),"1");
                break;
            case R.id.ll_freeCourse:
                MoreLessonActivity.startActivity(getActivity(),"0");
                break;
        }
    }

    /**
     * The strip scrolls horizontally and auto-measures its height; bindData then attaches
     * LecturerAdapter and setAdapterData the three grid adapters.
     */
    private void initBaseData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        bindData();
        setAdapterData();
    }

    /**
     * Registers this fragment for page clicks, asks for a new BannerViewHolder each time one is
     * needed and starts auto-play. The home callback calls it after setting resPath, which the
     * holders read when binding.
     */
    private void initbanner(List<BannerEntity> banner_list) {

        mMZBanner.setBannerPageClickListener(this);
        mMZBanner.setPages(banner_list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBanner.start();

    }

    @Override
    public void onPageClick(View view, int position) {

    }

    private void setAdapterData() {
        mRecommendAdapter = new HomeRecommendAdapter(getActivity());
        mGvRecommend.setAdapter(mRecommendAdapter);

        mPublicAdapter = new HomePublicAdapter(getActivity());
        mg_freeCourse.setAdapter(mPublicAdapter);

        mTypeAdapter = new HomeTypeAdapter(getActivity());
        mGvType.setAdapter(mTypeAdapter);


    }

    /**
     * Creates the lecturer adapter on the first call or refreshes the existing one, then attaches
     * it and its tap listener. Each row shows the lecturer name and the portrait, loaded as a
     * round image from the resource base path plus the portrait path.
     */
    private void bindData() {
        LogUtil.logD("bindData");
        if (LecturerAdapter == null) {
            LecturerAdapter = new RCommonAdapter<ApplyProjectEntity>(getActivity(), R.layout.layout_home_lecturer_item) {
                @Override
                protected void convert(ViewHolder helper, ApplyProjectEntity model, int position) {
                    ImageView imageView = helper.getImageView(R.id.layout_home_recommend_item_img_head);
                    String lecturerImg = model.getLecturerPortrait();
                    String path = CommenUtil.getInstance().getResPath() + lecturerImg;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                    helper.setText(R.id.layout_home_recommend_item_tv_title, model.getLecturerName());
                }
            };
        } else {
            LecturerAdapter.notifyDataSetChanged();
        }

        recyclerView.setAdapter(LecturerAdapter);
        LecturerAdapter.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<ApplyProjectEntity>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, ApplyProjectEntity data, int position) {
                // A tap opens the lecturer details with the lecturer code and the full intro
                // address, built as resource base path plus the relative intro path; a failure to
                // start is only printed.
                String lecturerCaode = data.getLecturerCode();
                String lecturerIntroUrl = CommenUtil.getInstance().getResPath() + data.getLecturerIntroUrl();
                try {
                    LecturerDetailsActivity.startActivity(getActivity(), lecturerCaode, lecturerIntroUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Each grid's listener reads the list that feeds that grid's adapter: categories, public
     * courses from mRecommendList and free courses from mPublicList.
     */
    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mGvType.setOnItemClickListener(new OnTypeItemClickListener());
        mGvRecommend.setOnItemClickListener(new OnRecommendItemClickListener());
        mg_freeCourse.setOnItemClickListener(new OnPublicItemClickListener());
    }

    /**
     * Both requests start together and each shows the wait dialog; whichever callback runs
     * dismisses it.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        getHomeDataForAPI();
        getLecturerListForAPI();

    }

    /**
     * 讲师推荐
     */
    private void getLecturerListForAPI() {
        // Must run after bindData, because a successful response appends to LecturerAdapter.
        showWaitDialog();
        ApplyApiManager.getApplyProgressList(6, 1, new Subscriber<GetApplyListResult>() {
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
            public void onNext(GetApplyListResult result) {
                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                // Any netCode other than 200 shows a failure toast; a 200 with a null or empty
                // list leaves the lecturer strip unchanged.
                if (result.netCode == 200) {
                    List<ApplyProjectEntity> data = result.getData();
                    standbyParams standbyParams = result.getStandbyParams();
                    // Stored before rows are added so convert builds portrait paths from this
                    // response's base path.
                    CommenUtil.getInstance().setResPath(standbyParams.getNginxPath(), standbyParams.getResUrl());
                    if (data != null && data.size() > 0) {
                        LecturerAdapter.add(data);
                        LecturerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }


    /**
     * Called once at start and again on every pull-to-refresh.
     */
    private void getHomeDataForAPI() {
        showWaitDialog();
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
                if (result.netCode == 200) {

                    GetHomeDataResult.HomeDataEntity data = result.getData();
                    standbyParams standbyParams = result.getStandbyParams();
                    String resUrl = standbyParams.getResUrl();
                    String videoUrl = standbyParams.getVideoUrl();
                    String nginxPath = standbyParams.getNginxPath();
                    // Saved before any image loads so each path built later in this callback uses
                    // this response's base paths.
                    CommenUtil.getInstance().setResPath(nginxPath, resUrl);
                    CommenUtil.getInstance().setVideoPath(nginxPath, videoUrl);
                    CommenUtil.getInstance().getVideoPath();
                    resPath = CommenUtil.getInstance().getResPath();
                    if (data != null) {
                        // The code is stored even when the name is empty; an empty name hides the
                        // whole special block, otherwise the name is kept for the click handler
                        // and the image is loaded.
                        tv_catalogName.setText(data.getSpecial().getCatalogName());
                        mCategoryCode = data.getSpecial().getCatalogCode();
                        if (StringUtil.isEmpty(data.getSpecial().getCatalogName())) {
                            ll_show.setVisibility(View.GONE);
                        } else {
                            ll_show.setVisibility(View.VISIBLE);
                            catalogName = data.getSpecial().getCatalogName();
                            ImgUtils.showImg(getActivity(), CommenUtil.getInstance().getResPath() + data.getSpecial().getCatalogImg(), iv_catalogImg);
                        }
                    }

                    if (data != null) {
                        // The banner is rebuilt from the photo list on each successful response.
                        banner_list = data.getPhoto();
                        List<TypeVO> typeVOs = data.getType();
                        List<CourseVO> freeCourse = data.getFreeCourse();
                        List<CourseVO> publicity = data.getPublicity();
                        initbanner(banner_list);

                        if (typeVOs != null) {
                            for (int i = 0; i < typeVOs.size(); i++) {
                                LogUtil.logD("getCatalogName" + typeVOs.get(i).getCatalogName() + "---" + CommenUtil.getInstance().getResPath() + typeVOs.get(i).getCatalogImg());
                            }
                        }
                        // Each list is replaced only when its section has at least one item; a
                        // null or empty section keeps the current rows, which after a refresh are
                        // the ones clearData emptied. Example: two types and no free courses give
                        // two category cells and leave the free course grid as it was.
                        if (typeVOs != null && typeVOs.size() > 0) {
                            mTypeList.clear();
                            mTypeList.addAll(typeVOs);
                            mTypeAdapter.setData(mTypeList);
                            mTypeAdapter.notifyDataSetChanged();
                        }
                        if (freeCourse != null && freeCourse.size() > 0) {
                            mPublicList.clear();
                            mPublicList.addAll(freeCourse);
                            mPublicAdapter.setData(mPublicList);
                            mPublicAdapter.notifyDataSetChanged();
                        }
                        if (publicity != null && publicity.size() > 0) {
                            mRecommendList.clear();
                            mRecommendList.addAll(publicity);
                            mRecommendAdapter.setData(mRecommendList);
                            mRecommendAdapter.notifyDataSetChanged();
                        }


                    }
                } else {
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void searchData() {
        // A new dialog with empty starting text is made on each tap; the entered text goes
        // unchanged to SearchCourseActivity.
        searchDialog = new SearchDialog("", new SearchDialog.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                SearchCourseActivity.startActivity(getActivity(), content);
                searchDialog.dismiss();
            }
        });
        searchDialog.show(getActivity().getSupportFragmentManager(), "SearchDialog");

    }

    /**
     * Pauses the banner, empties the lists and reloads only the home data; the lecturer strip is
     * not requested again.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (mMZBanner != null) {
            mMZBanner.pause();
        }
        // Lists are emptied before the request so stale rows are dropped.
        clearData();
        getHomeDataForAPI();
        // The refresh indicator closes after a fixed 1000 ms delay, whether or not the home
        // request has finished.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {

                mRefreshLayout.endRefreshing();
            }
        }, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no load-more for this layout.
        return false;
    }

    /**
     * Opens a tapped free course: course type "0" goes to DetailMoreTypeActivity with code, name,
     * author, charge flag and an empty last argument, any other type to WebLessonActivity with the
     * code only. The position indexes mPublicList, the list handed to the free course adapter.
     */
    class OnPublicItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String courseCode = mPublicList.get(position).getCourseCode();
            String courseName = mPublicList.get(position).getCourseName();
            String courseType = mPublicList.get(position).getCourseType();
            String courseAuthor = mPublicList.get(position).getCourseAuthor();
            String isCharge = mPublicList.get(position).getIsCharge();
            if ("0".equals(courseType)) {
                DetailMoreTypeActivity.startActivity(getActivity(),  courseCode,courseName, courseAuthor,isCharge,"");
            } else {
                WebLessonActivity.startActivity(getActivity(), courseCode);
            }

        }
    }

    /**
     * Passes only the tapped grid position to LessonManageActivity, not the TypeVO at that
     * position.
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            LessonManageActivity.startActivity(getActivity(), position);

        }
    }

    /**
     * 推荐课程
     */
    class OnRecommendItemClickListener implements AdapterView.OnItemClickListener {

        /**
         * Same routing as the free course grid, but indexed into mRecommendList, which holds the
         * public courses of the home response.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String courseCode = mRecommendList.get(position).getCourseCode();
            String courseName = mRecommendList.get(position).getCourseName();
            String courseAuthor = mRecommendList.get(position).getCourseAuthor();
            String isCharge = mRecommendList.get(position).getIsCharge();
            String courseType = mRecommendList.get(position).getCourseType();
            if ("0".equals(courseType)) {
                DetailMoreTypeActivity.startActivity(getActivity(),  courseCode,courseName, courseAuthor,isCharge,"");
            } else {
                WebLessonActivity.startActivity(getActivity(), courseCode);
            }

        }
    }

    /**
     * Opens CourseListActivity with the TypeVO under the extra key "TypeVO" and the child position
     * under "childPos".
     */
    public static void startActivity(Context context, TypeVO typeVO, int childPos) {
        context.startActivity(new Intent(context, CourseListActivity.class).putExtra("TypeVO", typeVO).putExtra("childPos", childPos));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * createView inflates one banner page and keeps its image view, which onBind then fills, so
     * each holder serves the page it created.
     */
    public class BannerViewHolder implements MZViewHolder<BannerEntity> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;

        }

        @Override
        public void onBind(Context context, int position, BannerEntity data) {
            // The image path is resPath, set by the home callback before initbanner runs, plus the
            // banner's relative address.
            String bannerImg = data.getHomepage_address();
            String path = resPath + bannerImg;
            ImgUtils.showImg(context, path, mImageView);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Empties each list only when it holds items, then notifies all three grid adapters so they
     * redraw from the emptied lists; the adapters exist once initView has run setAdapterData.
     */
    private void clearData() {
        if (imgList != null && imgList.size() > 0) {
            imgList.clear();
        }

        if (tipList != null && tipList.size() > 0) {
            tipList.clear();
        }

        if (urlList != null && urlList.size() > 0) {
            urlList.clear();
        }
        if (mTypeList != null && mTypeList.size() > 0) {
            mTypeList.clear();
        }
        if (mRecommendList != null && mRecommendList.size() > 0) {
            mRecommendList.clear();
        }
        if (mPublicList != null && mPublicList.size() > 0) {
            mPublicList.clear();
        }
        mTypeAdapter.notifyDataSetChanged();
        mRecommendAdapter.notifyDataSetChanged();
        mPublicAdapter.notifyDataSetChanged();

    }

    /**
     * Banner auto-play stops while the fragment is paused and restarts in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();//暂停轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        mMZBanner.start();//开始轮播

    }

}
