/*
 * Shows the withdrawal history for the stored session as a paged list with pull-to-refresh.
 * addBody builds the view and the adapter. processLogic then requests page 1, and each reply to
 * getWithdrawList is appended to mList and handed to the adapter. The fields offset and size are
 * shared by the callbacks. Refresh and update clear the rows and reset offset to 1, and load-more
 * moves offset forward only while the last page was full. restorePage steps offset back when a
 * page request fails.
 */
package org.alvelia.activity.home;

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
import org.alvelia.adapter.WithdrawRecordAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.WithdrawRecordEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class WithdrawRecordActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener
        , BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;

    private WithdrawRecordAdapter mAdapter;
    private List<WithdrawRecordEntity.ApplyListBean> mList = new ArrayList<>();
    /**
     * Row count of the most recent reply. It starts at 0, so a load-more pull before the first
     * reply arrives stops at once.
     */
    private int size;
    /**
     * Only compared with size; it is not sent with the request, so the full-page test holds only
     * while the server pages by 10 rows.
     */
    private int limit = 10;
    /**
     * 1-based number of the page most recently requested.
     */
    private int offset = 1;
    private int pageCount = 0;
    private String keyword = "";

    @Override
    public void addBody(ViewGroup parent) {
        mTopTitle.setText("提现记录");
        UIUtils.inflate(R.layout.layout_activity_lecturer, parent);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        // initView uses mRevList, which ButterKnife.bind fills, so it must come after the bind.
        initView();
    }

    /**
     * Starts over from page 1: clears the rows, requests the first page, and notifies the adapter
     * 1000 ms later whether or not the reply has arrived.
     */
    public void update(){
        clearData();
        offset = 1;
        getWithdrawList(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {

                mAdapter.notifyDataSetChanged();

            }
        }, 1000);
    }

    private void initView() {
        // A one-column grid lays the rows out as a vertical list, and auto-measure lets the
        // RecyclerView size itself to its content.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.addItemDecoration(new SpaceItemDecoration(0, 0));
        mRevList.setLayoutManager(layoutManage);

        // The adapter is created here, and setListener dereferences mAdapter, so setListener must
        // not run before initView.
        setAdapterData();
    }

    /**
     * Requests one page, sending page as a decimal string along with the stored session id. A
     * non-empty reply is appended to mList. size takes the row count, 0 for a null or empty list,
     * which leaves mList unchanged. A failed request steps the page back.
     */
    private void getWithdrawList(final int page) {
        try {
            showWaitDialog();

            Call<WithdrawRecordEntity> call =
                    ServerUtils.getInstance().create(Server.class)
                            .apply_list("UserApi/ctr/user_output-apply_list",""+page,
                                    UserInfoDataSave.get(mContext,"phpsessid")
                            );
            call.enqueue(new retrofit.Callback<WithdrawRecordEntity>() {
                @Override
                public void onResponse(Response<WithdrawRecordEntity> response, Retrofit retrofitInstance) {
                    try {
                        // The dialog is closed before the body is read, so an exception below
                        // still leaves it dismissed.
                        dismissWaitDialog();

                        // A null body makes getApply_list throw. The catch then handles the reply
                        // like a failed request and steps the page back.
                        WithdrawRecordEntity data = response.body();
                        List<WithdrawRecordEntity.ApplyListBean> withdrawList = data.getApply_list();
                        size = withdrawList != null ? withdrawList.size() : 0;
                        if (withdrawList !=null && withdrawList.size() >0){
                            // Rows are appended, so a reload relies on clearData having emptied
                            // mList first, or page 1 would appear twice.
                            mList.addAll(withdrawList);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePage(page);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    restorePage(page);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterData() {
        mAdapter = new WithdrawRecordAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The refresh header is installed before the first request is made.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));

        // offset is still 1 here, so this loads the first page.
        getWithdrawList(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        clearData();
        offset = 1;
        getWithdrawList(offset);
        // The header closes after a fixed 1000 ms, whether or not the page 1 reply has come back.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * size is the row count of the last page. Fewer than 10 means it was the final page,
     * so loading stops and false is returned. For example, pages of 10, 10 and 4 rows stop the
     * next pull. offset is incremented only when the next page is requested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // nextOffset is final, so the delayed runnable requests exactly the page counted here. For
        // example, offset 2 leads to a request for page 3 one second later.
        final int nextOffset = offset + 1;
        boolean canLoadMore = true;
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            canLoadMore = false;
            ToastUtil.toastShort(mContext, "没有最新数据了");
        } else {
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getWithdrawList(nextOffset);
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
        }

        return canLoadMore;
    }

    /**
     * Undoes only an advance that is still current. Load-more moves offset from 1 to 2, page 2
     * fails, and offset returns to 1. If a refresh has reset offset to 1 in the meantime, offset
     * no longer equals 2 and stays as it is. Page 1 is never stepped back.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    private void clearData() {
        offset = 1;
        // The adapter is notified only when rows were actually removed.
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }
}
