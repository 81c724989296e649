/*
 * Shows the user's application records as a paged list with pull-to-refresh and pull-up loading.
 * addBody inflates the list layout, binds the views and attaches the adapter, and processLogic
 * then requests page 1. Each successful response appends its records to mList and passes mList to
 * the adapter. Pulling down clears everything and reloads page 1, and pulling up requests the next
 * page until pageCount is reached. offset is the page last requested, and restorePage steps it
 * back when that request fails.
 */
package org.alvelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import org.alvelia.BaseTitleTopBarRefreshFragmentActivity;
import org.alvelia.R;
import org.alvelia.adapter.ApplyReportAdapter;
import org.alvelia.api.entity.apply.ApplyProjectRecordEntity;
import org.alvelia.api.manager.ApplyApiManager;
import org.alvelia.api.result.GetApplyRecordListResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import rx.Subscriber;

/**
 * @Description 申请-申请进度
 */
public class ApplyReportActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Holds every record loaded since the last refresh, page after page. onRVItemClick indexes
     * into it by adapter position.
     */
    private List<ApplyProjectRecordEntity> mList = new ArrayList<ApplyProjectRecordEntity>();
    private ApplyReportAdapter mAdapter;
    /**
     * limit is the page size sent to the server, and offset is the 1-based page number of the
     * latest request.
     */
    private int limit = 10, offset = 1;
    /**
     * Stays 0 until a successful response arrives, and while it is 0 every load-more is refused.
     */
    private int pageCount = 0;


    @Override
    public void addBody(ViewGroup parent) {
        UIUtils.inflate(R.layout.layout_base_refresh_list, parent);
        // Binding must come after the inflate and before initBaseData, which uses mRevList.
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        mTopTitle.setText(ResUtil.getString(R.string.app_apply_report));
        onLeftClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();
    }

    private void setAdapterData() {
        mAdapter = new ApplyReportAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // mAdapter is created in setAdapterData, so addBody must already have run or this throws
        // NullPointerException.
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        getApplyProgressDataForAPI(offset);
    }

    /**
     * @Description 获取申请["我的申请"列表]
     * @Param offset 页码
     */
    private void getApplyProgressDataForAPI(final int offset) {
        // The parameter offset shadows the field. The callbacks pass this requested page to
        // restorePage, which compares it with the field.
        showWaitDialog();
        ApplyApiManager.getApplyProjectRecordList(limit, offset, new Subscriber<GetApplyRecordListResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                restorePage(offset);
                ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetApplyRecordListResult result) {
                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                if (result.netCode == 200) {
                    List<ApplyProjectRecordEntity> data = result.getData();
                    standbyParams standbyParams1 = result.getStandbyParams();
                    int count = standbyParams1.getCount();
                    // Rounds up. A count of 25 with limit 10 leaves 25 % 10 = 5, so the result is
                    // 25 / 10 + 1 = 3 pages. A count of 20 gives exactly 2, and a count of 0 gives
                    // 0.
                    pageCount = count % limit == 0 ? count / limit : count / limit + 1;
                    if (data != null && data.size() > 0) {
                        // Records are appended, not replaced, so pages accumulate. An empty or
                        // null page leaves the list unchanged, although pageCount is still
                        // updated.
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    }
                } else {
                    restorePage(offset);
                    ToastUtil.toastLong(mContext, ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets offset to 1 and empties the list before page 1 is requested, so the new first
        // page is not appended after the old pages.
        clearData();
        getApplyProgressDataForAPI(offset);
        // The indicator is closed through ThreadUtil with 1000, not from the request callbacks, so
        // closing it does not wait for the response.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // offset is advanced only after the bound check, so a refused attempt past the last page
        // leaves it as it was. clearData brings it back to 1.
        if (offset + 1 > pageCount) {
            mRefreshLayout.endLoadingMore();
            UIUtils.showToastSafe("没有最新数据了");
            return false;
        }
        offset += 1;
        getApplyProgressDataForAPI(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endLoadingMore();
            }
        }, 1000);
        return true;
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
        ApplyProjectRecordEntity applyProjectRecordEntity = mList.get(position);
        String project_code = applyProjectRecordEntity.getProject_code();
        String id = applyProjectRecordEntity.getId();
        if (!TextUtils.isEmpty(project_code) && !TextUtils.isEmpty(id)) {
        }
    }

    /**
     * 跳转方法
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ApplyReportActivity.class));
    }

    /**
     * Undoes a page advance after a failed request. Example: load-more moved offset from 2 to 3
     * and page 3 failed, so offset returns to 2 and the next pull-up asks for page 3 again. If a
     * refresh has reset offset to 1 in the meantime, offset no longer equals page and nothing
     * changes. Page 1 is never rolled back.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * Notifies the adapter so the rows on screen disappear as well. An already empty list skips
     * the notify, but offset is still reset.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

}
