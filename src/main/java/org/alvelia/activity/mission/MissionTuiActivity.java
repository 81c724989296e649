/*
 * Shows a paged list of promoted tasks from the server in a RecyclerView, with pull-to-refresh and
 * load-more. addBody inflates the layout, binds the views and attaches the adapter. processLogic
 * then requests page 1. Each response is appended to mList, and the whole list is handed to the
 * adapter. The field size keeps the count of the last non-empty page, and load-more uses it to
 * decide whether another page exists. Refresh clears the list and resets offset to 1. A failed
 * request moves offset back through restorePage.
 */
package org.alvelia.activity.mission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseTitleTopBarRefreshFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.ChooseMissionAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.PromotionTaskListEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class MissionTuiActivity extends BaseTitleTopBarRefreshFragmentActivity implements
        BGAOnRVItemClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private ChooseMissionAdapter mAdapter;
    /**
     * Holds every page loaded so far, in arrival order, and the adapter is given this same list
     * after each append.
     */
    private List<PromotionTaskListEntity.TaskListBean> mList = new ArrayList<>();
    /**
     * Count of the most recent non-empty page. It stays 0 until the first page arrives, so
     * load-more before then reports no more data.
     */
    int size;
    /**
     * Only compared against size to detect a short last page; it is not sent with the request.
     */
    private int limit = 10;
    /**
     * 1-based number of the most recently requested page.
     */
    private int offset = 1;
    private int pageCount = 0;

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("已推广悬赏");
        UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and display of this window on non-secure outputs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A one-column grid with auto-measure lays items out as a vertical list.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 1);
        layoutManage.setAutoMeasureEnabled(true);
        mRevList.addItemDecoration(new SpaceItemDecoration(18, 18));
        mRevList.setLayoutManager(layoutManage);
        setAdapterData();
    }

    /**
     * Sends the page number as a string, together with the stored session id, and handles the
     * reply asynchronously. The requested page is captured so that a failure rolls back offset
     * only if no other page has been requested since.
     */
    private void getTaskListForAPI(final int offset) {
        LogUtil.logD("MissionListEntity----");
        try {
            showWaitDialog();
            Call<PromotionTaskListEntity> call = ServerUtils.getInstance().create(Server.class).getpromotion_missionlist(
                    "UserApi/ctr/task_promotion-user_task",
                    offset + "",
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<PromotionTaskListEntity>() {
                @Override
                public void onResponse(Response<PromotionTaskListEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        PromotionTaskListEntity promotionTaskListResponse =response.body();
                        List<PromotionTaskListEntity.TaskListBean> taskList = promotionTaskListResponse.getTask_list();
                        // A null or empty page leaves mList and size unchanged, so end-of-data
                        // detection still relies on the previous page's count.
                        if (taskList != null && taskList.size() > 0) {
                            mList.addAll(taskList);
                            size = taskList.size();
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePage(offset);
                        ToastUtil.toastShort(mContext, "加载失败");
                    }
                }

                // Network-level failure: the dialog is closed and offset rolled back, with no
                // toast.
                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    restorePage(offset);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setAdapterData() {
        mAdapter = new ChooseMissionAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        getTaskListForAPI(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // clearData resets offset to 1 first, so this request always fetches page 1. The spinner
        // is closed after 500 ms whether or not the reply has arrived.
        clearData();
        getTaskListForAPI(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // offset advances only when another page is then requested.
        final int nextOffset = offset + 1;
        // Example: if the last page had 10 items, 10 < 10 is false, so offset goes from 1 to 2 and
        // page 2 is requested. If it had 7 items, loading stops with a toast.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            return false;
        } else {
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getTaskListForAPI(nextOffset);
                    mRefreshLayout.endLoadingMore();
                }
            }, 500);
            // The request is sent after a 500 ms delay, and endLoadingMore runs right after
            // sending it, not when the reply comes.
            return true;
        }
    }

    /**
     * Example: offset is 3 and the request for page 3 fails, so offset goes back to 2. If a
     * refresh has since set offset to 1, page 3 no longer matches and nothing changes. Page 1 is
     * never decremented.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * The adapter is notified only when there were items to remove.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MissionTuiActivity.class);
        context.startActivity(intent);
    }
}
