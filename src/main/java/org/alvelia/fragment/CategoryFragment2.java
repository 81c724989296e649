/*
 * Shows one category's task list as a paged, pull-to-refresh RecyclerView, fetching pages over
 * Retrofit and appending them to mList, which the adapter displays. The first page loads lazily on
 * first visibility. A pull refresh or a "javaReceiver" broadcast clears the list and starts again
 * at page 1. Load-more advances offset only while the previous page was full. offset, size and
 * mList are shared by these paths and by the asynchronous callbacks, which step offset back when a
 * page fails.
 */
package org.alvelia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import org.alvelia.activity.mission.MissionDetailsActivity;
import org.alvelia.adapter.MissionListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MissionListEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CategoryFragment2 extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;

    private MissionListAdapter mAdapter;
    private List<MissionListEntity.TaskListBean> mList;
    /**
     * Category code from the "category" argument; without it the lazy first load is skipped.
     */
    private String mCategoryCode;
    /**
     * Search keyword sent with every request. It starts from the "keyword" argument, which
     * newInstance does not set, and each broadcast replaces it.
     */
    private String keword;
    private int size;
    /**
     * 1-based number of the page most recently requested. Load-more raises it before the request,
     * and restorePage lowers it when that request fails.
     */
    private int offset = 1;
    private int pageCount = 0;
    /**
     * Expected page size: a page shorter than this ends load-more. It is not sent to the server.
     */
    private int limit = 10;
    private String search = "";
    private MsgReceiver receiver = null;

    /**
     * Puts arg under the "category" key, which initView reads back as mCategoryCode.
     */
    public static CategoryFragment2 newInstance(String arg) {
        CategoryFragment2 mFragment = new CategoryFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * mList is created once per instance; later code only clears it or appends to it and never
     * reassigns it.
     */
    public CategoryFragment2() {
        mList = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, view);
        mCategoryCode = getArguments().getString("category");
        keword=getArguments().getString("keyword");
        receiver = new MsgReceiver();
        IntentFilter  intentFilter = new IntentFilter();
        intentFilter.addAction("javaReceiver");
        // The receiver is registered on the host activity until this fragment is destroyed. Each
        // broadcast replaces keword and restarts from page 1.
        getActivity().registerReceiver(receiver, intentFilter);
        LogUtil.logD("keword="+keword+"==mCategoryCode=="+mCategoryCode);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // A one-column grid lays the items out as a vertical list, and auto-measure lets the
        // RecyclerView size itself to its content.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(18,18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }

    /**
     * The adapter is built around the RecyclerView and reports item taps back to onRVItemClick; it
     * gets data only when a page arrives.
     */
    private void setAdapterData() {
        mAdapter = new MissionListAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        // Refresh and load-more gestures arrive at onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        //加载更多
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float scale, int moveYDistance) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(),true));
    }

    /**
     * Restarts from page 1 with the current keword and is called by the broadcast receiver. The
     * adapter is redrawn after a fixed 1000 ms delay, whether or not the response has arrived by
     * then.
     */
    public void update() {
        //事件处理
        clearData();
        offset = 1;
        getTaskListForAPI(mCategoryCode, offset + "",keword);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Without a category code nothing is requested here, and the list stays empty until a
        // refresh or a broadcast.
        if (!TextUtils.isEmpty(mCategoryCode)) {
            showWaitDialog();
            getTaskListForAPI(mCategoryCode, offset + "",keword);
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity it was registered on in initView; receiver is non-null
        // whenever initView ran.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Requests one page, with offset as a 1-based page number sent as a string and the saved
     * "phpsessid" sent with it. Results are appended to mList and never replace it. An empty or
     * missing page leaves mList unchanged and sets size to 0.
     */
    public void getTaskListForAPI(String calogCode,final String offset,String key_word) {
        LogUtil.logD("MissionListEntity---------");
        try {
            showWaitDialog();
            // The request carries the fixed path "UserApi/ctr/task_output-task_list", the
            // category, page, keyword and stored session id. enqueue delivers the result
            // asynchronously to the callback below.
            Call<MissionListEntity> call = ServerUtils.getInstance().create(Server.class).getmissionlist("UserApi/ctr/task_output-task_list", calogCode, offset,
                    key_word, UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new retrofit.Callback<MissionListEntity>() {
                @Override
                public void onResponse(Response<MissionListEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        // Any exception in this block, such as one from a null body, steps the
                        // page back, and the list keeps its previous contents.
                        MissionListEntity missionListResponse = response.body();
                        List<MissionListEntity.TaskListBean> taskList = missionListResponse.getTask_list();
                        // size holds the last page's length, and the load-more check reads it.
                        size = taskList == null ? 0 : taskList.size();
                        if (taskList != null && taskList.size() > 0) {
                            // Because pages are appended, a caller must clear mList before
                            // requesting page 1 again, as update and the refresh handler do;
                            // otherwise rows repeat.
                            mList.addAll(taskList);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    // A network failure also rolls the page back, so the next load-more retries
                    // the same page number.
                    restorePage(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes mList directly, so it must match the order the adapter shows. The id,
        // count and price are passed on as strings.
        MissionDetailsActivity.startActivity(getActivity(), mList.get(position).getTask_title(), mList.get(position).getTask_id() + "", mList.get(position).getTask_num() + "", mList.get(position).getUnit_price() + "");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //重新请求
        clearData();
        offset = 1;
        getTaskListForAPI(mCategoryCode, offset + "",keword);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载
        final int nextOffset = offset + 1;
        // Example with limit 10: if the last page had 10 items, offset goes from 1 to 2 and page
        // "2" is requested after 500 ms. If it had 7, the toast shows, the footer closes and false
        // tells the layout to stop loading.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        } else {
            // offset is raised now, before the delayed request, so that restorePage can match it
            // against the page string if that request fails.
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getTaskListForAPI(mCategoryCode, nextOffset + "",keword);
                    mRefreshLayout.endLoadingMore();
                }
            }, 500);
            return true;
        }
    }

    /**
     * Rolls offset back one page after a failed request, and only while that request is still the
     * latest. Example: offset 3 and page "3" fails, so offset becomes 2. If a refresh has
     * meanwhile set offset to 1, offset no longer equals 3 and stays 1. Page "1" is never rolled
     * back.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    /**
     * Resets offset and empties mList, notifying the adapter only when rows were removed; an
     * already empty list triggers no redraw.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registered for the "javaReceiver" action. The "keyword" extra replaces keword, becoming null
     * when the extra is absent, and update reloads page 1 with it.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.logD("kewordkeword="+intent.getStringExtra("keyword"));
            keword=intent.getStringExtra("keyword");
            update();
        }
    }


}
