/*
 * Shows a paged, pull-to-refresh list of pay-management tasks for the category code passed in the
 * fragment arguments. Pages are fetched from the server with Retrofit and appended to mList, which
 * backs the adapter. Refresh and onResume call clearData, which bumps requestGen and resets to
 * page 1, then request page 1. Load-more asks for the next page only when the last page was full.
 * Both callbacks compare the generation they captured with requestGen, so replies to requests made
 * before a reset are dropped, and a failed page steps offset back through restorePage so the same
 * page is asked for again.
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
import org.alvelia.activity.mission.MissionDetailsActivity_pay;
import org.alvelia.adapter.PayManageAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.PayManageEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PayManageFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    private PayManageAdapter mAdapter ;

    /**
     * 1-based number of the page most recently requested; it is sent to the server as a string.
     */
    private int offset = 1;
    private int pageCount = 0;
    /**
     * Size of a full page; a page shorter than this ends load-more.
     */
    private int limit = 10;
    /**
     * Item count of the most recent page; an empty or null page sets it to 0.
     */
    private int size;
    /**
     * Bumped by clearData; callbacks and delayed loads capture it and do nothing once it has
     * changed.
     */
    private int requestGen;

    /**
     * Holds every loaded page in the order the replies arrived.
     */
    private List<PayManageEntity.TaskListBean> mList = new ArrayList<>();


    /**
     * Stores the category under the key that initView reads back into mCategoryCode.
     */
    public static PayManageFragment newInstance(String arg) {
        PayManageFragment fragment = new PayManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, view);


        mCategoryCode = getArguments().getString("category");
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // The one-column grid is the layout manager installed on the list.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }

    private void setAdapterData() {
        mAdapter = new PayManageAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {

        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float scale, int moveYDistance) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private String mCategoryCode;

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    public void getTaskListForAPI(String calogCode, final String offset) {
        LogUtil.logD("mCategoryCode" + calogCode);
        try {
            showWaitDialog();
            // Captured before enqueueing so the callback can tell whether a reset happened in the
            // meantime.
            final int gen = requestGen;
            Call<PayManageEntity> call = ServerUtils.getInstance().create(Server.class).getpaymanagelist("UserApi/ctr/task_output-store_task",
                    calogCode, offset, UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<PayManageEntity>() {
                @Override
                public void onResponse(Response<PayManageEntity> response, Retrofit retrofit1) {
                    try {
                        // Closed before the staleness check, so the dialog also goes away for
                        // dropped replies.
                        dismissWaitDialog();
                        if (gen != requestGen) {
                            return;
                        }
                        final PayManageEntity payManageResponse = response.body();
                        // Any exception here, including from a null body, is caught, the list
                        // keeps its previous contents and the page steps back.
                        List<PayManageEntity.TaskListBean> taskList = payManageResponse.getTask_list();

                        if (taskList != null && taskList.size() > 0) {
                            // Appends rather than replaces: clearData empties the list before page
                            // 1, and later pages extend it.
                            mList.addAll(taskList);
                            // Decides load-more: for example, 10 items keep it open and 7 close
                            // it.
                            size = taskList.size();
                            LogUtil.logD("sizesize" + size);
                            mAdapter.setData(mList);
                        } else {
                            size = 0;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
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

        // mList is the list handed to the adapter, so the tapped position indexes into it.
        MissionDetailsActivity_pay.startActivity(getActivity(), mList.get(position));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        clearData();
        offset  = 1;
        getTaskListForAPI(mCategoryCode,""+offset);

        // Ends the refresh animation after a fixed second, whether or not the reply has arrived.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances only when loading is not refused below; refresh or onResume puts it back to 1.
        final int nextOffset = offset + 1;
        // Size starts at 0, so load-more is refused until a full first page arrives. A full last
        // page allows one more request, whose empty reply sets size to 0.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        }
        // Advanced before the delayed request so that restorePage can compare it with the
        // requested page.
        offset = nextOffset;
        final int gen = requestGen;
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // A refresh or resume during the 500 ms delay cancels this load.
                if (gen != requestGen) {
                    mRefreshLayout.endLoadingMore();
                    return;
                }
                getTaskListForAPI(mCategoryCode, "" + nextOffset );
                // Ends the loading indicator right after the request is enqueued, not when the
                // reply arrives.
                mRefreshLayout.endLoadingMore();
            }
        }, 500);
        return true;
    }

    /**
     * Undoes a load-more advance for a failed page. For example, if page 3 fails while offset is
     * 3, offset returns to 2 and the next load-more asks for page 3 again. Page 1 is never stepped
     * back, and an offset that has already moved on is left alone.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData(){
        // Makes any request or delayed load still pending stale.
        requestGen++;
        offset = 1 ;
        // The adapter is notified only when rows were actually removed.
        if(mList != null && mList.size() > 0){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clearData();
        // When no category code is set, nothing is fetched and the list stays empty.
        if (!TextUtils.isEmpty(mCategoryCode)){
            offset = 1;
            getTaskListForAPI(mCategoryCode,""+offset);
        }
    }

}
