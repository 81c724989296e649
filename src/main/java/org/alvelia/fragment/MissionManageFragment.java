/*
 * Lists the user's tasks for one category code in a RecyclerView, with pull-to-refresh and
 * load-more. Each onResume and each pull-down calls clearData, which empties the list, resets to
 * page 1 and bumps requestGen, and then requests page 1. Load-more advances offset only when the
 * last page was full, and fetches after a short delay. requestGen lets replies and delayed loads
 * from before the latest clear be dropped, and failures step offset back through restorePage.
 * Tapping an item opens a screen chosen by its verify status.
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
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.mission.AppealDetailActivity;
import org.alvelia.activity.mission.MissionDetailsActivity_mine;
import org.alvelia.adapter.MissionManageListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 *
 * 任务管理
 *
 */

public class MissionManageFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    // 列表
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    // 下拉刷新
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private MissionManageListAdapter mAdapter;


    /**
     * Read from the "category" argument set by newInstance; sent as type_code with every request.
     */
    private String mCategoryCode;

    /**
     * offset is the 1-based page number, sent as a string. size is the item count of the last
     * page and decides whether more pages are fetched.
     */
    private int offset = 1;
    private int size;
    /**
     * Bumped by clearData. Each request and each delayed load captures it, and a mismatch later
     * means a clear happened in between, so the result is ignored.
     */
    private int requestGen;
    private int pageCount = 0;
    /**
     * The size of a full page: a last page with fewer than 10 items ends load-more.
     */
    private int limit = 10;

    /**
     * Holds every loaded page in order; item clicks index into it by adapter position.
     */
    private List<MissionManageEntity.TaskListBean> mList = new ArrayList<>();

    /**
     * @param CategoryCode 某分类的CategoryCode
     * @return fragment对象
     */
    public static MissionManageFragment newInstance(String CategoryCode) {

        // The code travels in the arguments bundle, which the fragment keeps across re-creation,
        // and initView reads it back.
        MissionManageFragment categoryFragment = new MissionManageFragment();
        Bundle args = new Bundle();
        args.putString("category", CategoryCode);
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    @Override
    protected void initView(Bundle arg0) {
        View view = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, view);

        mCategoryCode = getArguments().getString("category");

        // 上拉加载
        mRefreshLayout.setIsShowLoadingMoreView(true);

        // 垂直方向的RecyclerView
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);

        // 垂直方向的LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);

        setAdapterData();
    }

    private void setAdapterData() {

        mAdapter = new MissionManageListAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        //item点击事件
        mAdapter.setOnRVItemClickListener(this);

    }


    @Override
    protected void setListener() {

        // With this fragment as the delegate, pull-down and load-more gestures call the two
        // BGARefreshLayout delegate methods below.
        mRefreshLayout.setDelegate(this);
        // 设置上拉加载更多
        mRefreshLayout.setIsShowLoadingMoreView(true);


        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float v, int i) {
            }
        });

    }

    @Override
    protected void processLogic(Bundle arg0) {
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);

    }


    /**
     * 懒加载，数据改在onResume中加载
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        if (TextUtils.isEmpty(mCategoryCode)) {
            return;
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();

    }

    /**
     * Appends the returned page to mList, so callers clear the list first when loading page 1. An
     * empty or missing task list leaves mList unchanged and sets size to 0. A failed request steps
     * the page back; a reply to a request made before the last clearData is dropped.
     */
    public void getTaskListForAPI(String type_code, final String offset) {
        LogUtil.logD("mCategoryCode" + type_code);

        try {
            showWaitDialog();
            // The generation is captured before queuing so that the callback can tell whether
            // clearData ran while the request was in flight.
            final int gen = requestGen;
            Server  registerAPI = ServerUtils.getInstance().create(Server.class);
            Call<MissionManageEntity> call = registerAPI.getmissionmanagelist("UserApi/ctr/user_output-user_task", type_code,offset,UserInfoDataSave.get(getActivity(), "phpsessid"));

            call.enqueue(new Callback<MissionManageEntity>() {
                @Override
                public void onResponse(Response<MissionManageEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog closes before the generation check, so a dropped reply still
                        // hides it.
                        dismissWaitDialog();
                        if (gen != requestGen) {
                            return;
                        }
                        MissionManageEntity missionManageResponse = response.body();

                        List<MissionManageEntity.TaskListBean> taskList = missionManageResponse.getTask_list();
                        // size is set before the empty check, so an empty page still stops later
                        // load-more attempts.
                        size = taskList != null ? taskList.size() : 0;
                        if (taskList == null || taskList.size() <= 0)
                            return;
                        mList.addAll(taskList);
                        // The adapter receives the whole accumulated list, not just the new page.
                        mAdapter.setData(mList);
                        } catch (Exception e) {
                        e.printStackTrace();
                        // An error while reading the reply, for example a missing body, steps the
                        // page back just as a network failure does.
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    dismissWaitDialog();
                    // A failure from an old generation leaves offset alone, because clearData has
                    // already reset it to 1.
                    if (gen == requestGen) {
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
        // Status 0 opens the task detail and status 3 opens the appeal detail; any other status
        // does nothing.
        if (mList.get(position).getVerify_status()==0){
            MissionDetailsActivity_mine.startActivity(getActivity(), mList.get(position));
        }
        if (mList.get(position).getVerify_status()==3){
            AppealDetailActivity.startActivity(getActivity(), mList.get(position));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Clearing first bumps requestGen, so replies and load-more runnables still pending from
        // before the refresh are discarded.
        clearData();
        offset = 1;

        getTaskListForAPI(mCategoryCode,"" + offset);

        // 结束刷新
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Runs after a fixed 1000 ms, whenever the reply arrives.
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: if page 1 returned 10 items, size 10 is not below limit 10, so offset becomes 2
        // and page "2" is requested after 500 ms. If it returned 7 items, loading stops with a
        // toast and offset stays 1.
        final int nextOffset = offset + 1;
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        }

        // offset advances before the request, so another load-more during the delay targets the
        // page after this one.
        offset = nextOffset;
        final int gen = requestGen;
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // A refresh during the delay bumps requestGen, so this load is skipped and only
                // the loading view closes.
                if (gen != requestGen) {
                    mRefreshLayout.endLoadingMore();
                    return;
                }
                //加载更多
                getTaskListForAPI(mCategoryCode, "" + nextOffset);
                // The loading view closes as soon as the request is queued, not when its reply
                // arrives.
                mRefreshLayout.endLoadingMore();
            }
        }, 500);
        return true;
    }
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        // offset steps back only if it still equals the failed page and that page is above 1. A
        // failed page "3" with offset 3 gives 2. Offset 4, or page "1", leaves it unchanged.
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData(){
        // Invalidates every request and delayed load captured before this call.
        requestGen++;
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment drops the loaded pages and reloads page 1, because clearData
        // reset offset.
        clearData();
        getTaskListForAPI(mCategoryCode, "" + offset);
    }

}
