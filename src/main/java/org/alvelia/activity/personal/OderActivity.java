/*
 * Lists the user's mall orders in a RecyclerView inside a pull-to-refresh layout, loading one page
 * per request. getOrderList sends the page number and the stored session id, then appends the rows
 * to mList, which feeds OderAdapter. Pulling down resets to page 1. Loading more advances the page
 * only while the last page came back with at least limit rows. offset, size and mList are shared
 * between the refresh callbacks and the network callback, and onLoadFailed steps offset back after
 * a failure. Tapping a row opens OderDetailActivity with that row's order id.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import org.alvelia.adapter.OderAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.OderEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 商城订单
 */
public class OderActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private OderAdapter mAdapter;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;

    private List<OderEntity.RecruitListBean> mList = new ArrayList<>();
    /**
     * Row count of the last page that loaded. It is 0 after page 1 fails, and
     * onBGARefreshLayoutBeginLoadingMore checks it against limit.
     */
    private int size;
    /**
     * Page size that the load-more check expects. It is not sent with the request.
     */
    private int limit = 10;
    /**
     * Page number of the last page asked for, counting from 1.
     */
    private int offset = 1;
    private int pageCount = 0;

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("商城订单");
        UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots of this window and keeps it off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.addItemDecoration(new SpaceItemDecoration(18, 18));//上下左右间隔
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();
    }

    /**
     * The parameter hides the field. The callbacks use this captured page number, so a failure
     * rolls back relative to the page actually requested.
     */
    private void getOrderList(final int offset) {
        try {
            showWaitDialog();
            // The request carries the endpoint path, the page number and the "phpsessid" value
            // saved for this user.
            Call<OderEntity> call = ServerUtils.getInstance().create(Server.class).getuser_recruit(
                    "UserApi/ctr/user_output-user_recruit", offset, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<OderEntity>() {
                @Override
                public void onResponse(Response<OderEntity> response, Retrofit retrofitClient) {
                    try {
                        dismissWaitDialog();
                        OderEntity data = response.body();
                        // A failed status, an empty body or a missing list all count as a failed
                        // load for this page.
                        if (!response.isSuccess() || data == null || data.getRecruit_list() == null) {
                            onLoadFailed(offset);
                            return;
                        }
                        // Rows are appended, so a refresh must clear mList first. size holds
                        // this page's count, as in the other lists.
                        mList.addAll(data.getRecruit_list());
                        size = data.getRecruit_list().size();
                        // The adapter always receives the whole accumulated list, not just the new
                        // page.
                        mAdapter.setData(mList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    // A failed load closes the dialog and steps the page back; mList is left as it was.
                    dismissWaitDialog();
                    onLoadFailed(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: if page 3 fails, offset goes back to 2, so the next load-more asks for page 3
     * again. If page 1 fails, size becomes 0, so load-more stops until a refresh. After a later
     * page fails, size keeps the previous page's count.
     */
    private void onLoadFailed(int failedOffset) {
        if (failedOffset > 1) {
            offset = failedOffset - 1;
        } else {
            size = 0;
        }
    }

    private void setAdapterData() {
        // The adapter is created from addBody through initView, before setListener registers the
        // click listener on it.
        mAdapter = new OderAdapter(mRevList);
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
        getOrderList(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes mList, the same list that was handed to the adapter.
        OderEntity.RecruitListBean orderListBean = mList.get(position);
        String id = orderListBean.getOrder_id() + "";
        Intent intent = new Intent(this, OderDetailActivity.class);
        intent.putExtra("order_id", id);

        startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        clearData();
        offset = 1;
        getOrderList(offset);
        // The refresh spinner stops after a fixed 1000 ms, whether or not the response has come
        // back.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean canLoadMore = true;
        // The page counter advances only after the size check lets the request go.
        final int nextOffset = offset + 1;
        // Paging stops once the last page held fewer than 10 rows. Returning false reports to the
        // layout that there is no more data.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            canLoadMore = false;
        } else {
            // offset advances at once, before the delayed request runs, so a second load-more in
            // that second computes from the new value.
            offset = nextOffset;
            // The request and endLoadingMore both run after a fixed 1000 ms delay on the UI
            // thread.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getOrderList(nextOffset);
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            canLoadMore = true;
        }
        return canLoadMore;
    }

    /**
     * Empties the rows and notifies the adapter, so old orders disappear while page 1 reloads.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the order list with no extras; it always starts from page 1.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OderActivity.class));
    }
}
