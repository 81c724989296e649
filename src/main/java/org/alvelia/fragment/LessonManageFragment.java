/*
 * Shows a paged list of lesson videos for the code in the "category" argument. Pages come from the
 * server through Retrofit and are appended to mList, which is handed to the adapter after each
 * page. Pull-to-refresh and onResume call clearData, which resets offset to 1 and bumps
 * requestGeneration, and then fetch page 1. Load-more advances offset and fetches the next page
 * after 500 ms, unless the last page came back short. Callbacks compare the generation they
 * captured with the current one, so replies from before a clear are dropped, and failures step
 * offset back through restorePage.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.adapter.LessonManageListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LessonVideoEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LessonManageFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private LessonManageListAdapter mAdapter;
    private String mCategoryCode;
    /**
     * One-based page number sent as the offset parameter. clearData sets it to 1, load-more
     * increments it, and restorePage undoes a failed step.
     */
    private int offset = 1;
    /**
     * Item count of the last page received. Load-more stops once it drops below 10.
     */
    private int size;
    /**
     * Bumped by clearData so responses to requests made before the list was cleared are ignored.
     */
    private int requestGeneration;
    private int pageCount = 0;
    /**
     * Page size sent with each request. It is also the load-more threshold: a page with fewer
     * items is taken as the last one.
     */
    private int limit = 10;
    /**
     * All items loaded since the last clear, in page order. Item clicks index into this list by
     * adapter position.
     */
    private  List<LessonVideoEntity.DataBean> mList=new ArrayList<>();


    public static LessonManageFragment newInstance(String arg) {
        LessonManageFragment fragment = new LessonManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, view);
        // Expects the fragment to be built by newInstance, which stores the code under this key.
        mCategoryCode = getArguments().getString("category");
        mRefreshLayout.setIsShowLoadingMoreView(true);
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(
                new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }

    private void setAdapterData() {
        mAdapter = new LessonManageListAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // 设置刷新视图上拉、下拉监听
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float refreshOrLoadingMoreScale, int currentRefreshOrLoadingMoreDistance) {

            }
        });


    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));


    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        if (TextUtils.isEmpty(mCategoryCode)) {
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    /**
     * Fetches one page for the given category and offset string and appends it to mList on
     * success. It returns once the call is queued, and the list changes only inside the callback.
     */
    public  void getCourseDataForAPI(String calogCode, final String offset) {
        LogUtil.logD("mCategoryCode" + calogCode);
        final int generation = requestGeneration;
        try {
            showWaitDialog();
            Call<LessonVideoEntity> call = ServerUtils.getInstance()
                    .create(Server.class)
                    .getlessonVideolists(calogCode, limit + "", offset);
            call.enqueue(new Callback<LessonVideoEntity>() {

                @Override
                public void onResponse(Response<LessonVideoEntity> response, Retrofit retrofit) {
                    // Any exception while reading the response is reported after the dialog closes,
                    // the page steps back, and the list stays unchanged.
                    try {
                        dismissWaitDialog();
                        // Example: page 3 is in flight with generation 1, and a refresh makes it
                        // 2. The page 3 reply returns here without touching size or mList, and the
                        // dialog has already closed above.
                        if (generation != requestGeneration) {
                            return;
                        }
                        LessonVideoEntity lessonVideoResponse = response.body();
                        // Stores the reply's nginx path and resource URL in the shared CommenUtil
                        // instance. A null body or missing standby params throws here and lands in
                        // the catch below.
                        CommenUtil.getInstance().setResPath(lessonVideoResponse.getStandbyParams().getNginxPath(),lessonVideoResponse.getStandbyParams().getResUrl());
                        List<LessonVideoEntity.DataBean> courseList = lessonVideoResponse.getData();
                        // An empty or missing page appends nothing and sets size to 0.
                        size = courseList == null ? 0 : courseList.size();
                        if (courseList != null && courseList.size() > 0) {
                            mList.addAll(courseList);
                            // The whole accumulated list is passed, not just the new page.
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            ToastUtil.toastShort(getActivity(), "数据加载失败");
                        }
                        // Steps offset back only if it still points at this page.
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed request closes the dialog and steps the page back. The list stays
                    // as it was.
                    dismissWaitDialog();
                    // A failure from a request made before the last clear leaves offset alone,
                    // since clearData has already reset it.
                    if (generation == requestGeneration) {
                        restorePage(offset);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        String courseType = mList.get(position).getCourseType();
        mList.get(position).getLinkAddress();
        String courseCode = mList.get(position).getCourseCode();
        String courseName = mList.get(position).getCourseName();
        String courseAuthor = mList.get(position).getCourseAuthor();
        String isCharge = mList.get(position).getIsCharge();
        // Course type "0" opens the video detail screen with the code, name, author and charge
        // flag. Any other type, including null, opens the web lesson screen with the code only.
        if (("0").equals(courseType)) {
            DetailMoreTypeActivity.startActivity(getActivity(), courseCode, courseName, courseAuthor,isCharge,"");
        } else {
            WebLessonActivity.startActivity(getActivity(), courseCode);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        clearData();
        offset = 1;
        getCourseDataForAPI(mCategoryCode, offset + "");
        // The refresh indicator closes after a fixed second, whether or not the reply has arrived.
        ThreadUtil.runInUIThread(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: a 7-item last page gives 7 < 10, so loading ends and false is returned. size is
        // 0 before the first reply and after an empty page, so load-more is refused then too.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        } else {
            offset++;
            final int generation = requestGeneration;
            ThreadUtil.runInUIThread(new Runnable() {

                @Override
                public void run() {
                    // If a refresh happens within the 500 ms, the queued fetch is skipped, but the
                    // loading view still closes.
                    if (generation == requestGeneration) {
                        getCourseDataForAPI(mCategoryCode, offset + "");
                    }
                    mRefreshLayout.endLoadingMore();
                }
            }, 500L);
            return true;
        }
    }

    /**
     * Undoes a load-more step after a failed request. Example: offset is 3 and page "3" fails, so
     * offset goes back to 2 and the next load-more asks for 3 again. If offset has already moved
     * past 3, or the page is 1, nothing changes.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    /**
     * Starts a fresh list: page 1, a new generation that makes every pending reply stale, and an
     * empty mList with the adapter told to redraw.
     */
    private void clearData() {
        offset = 1;
        requestGeneration++;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each return to this screen, such as coming back from a lesson, discards the list and reloads
     * page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        clearData();
        getCourseDataForAPI(mCategoryCode, offset + "");
    }

}
