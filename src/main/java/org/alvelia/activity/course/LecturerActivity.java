/*
 * Shows a paged list of entries in a two-column grid. Data is fetched by getLecturerListForAPI,
 * limit items per page, with offset as the 1-based page number. A pull-down clears the list and
 * reloads page 1. A pull-up moves offset to the next page only while it is within pageCount, and a
 * failed request moves offset back through restorePage. Each successful response also stores the
 * resource path prefix in CommenUtil, and tapping an item uses that prefix to open
 * LecturerDetailsActivity.
 */
package org.alvelia.activity.course;

import android.content.Context;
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
import org.alvelia.adapter.ApplyAdapter;
import org.alvelia.api.entity.apply.ApplyProjectEntity;
import org.alvelia.api.manager.ApplyApiManager;
import org.alvelia.api.result.GetApplyListResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import rx.Subscriber;

/**
 * 描述: 讲师列表
 */
public class LecturerActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data) RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)BGARefreshLayout mRefreshLayout;
    private List<ApplyProjectEntity> mList = new ArrayList<>();
    /**
     * Page size sent with every request, and the divisor for pageCount.
     */
    private int limit = 10;
    /**
     * Highest page requested so far, 1-based.
     */
    private int offset = 1;
    private Context context;
    /**
     * Total page count from the last successful response; while it is 0, load-more stops at once.
     */
    private int pageCount = 0;
    private ApplyAdapter mAdapter;

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("讲师列表");
        context = this;
        UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
        ButterKnife.bind(this);
        // 添加FLAG_SECURE使此Activity中的内容不可被截屏或不在屏幕上显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //网格布局的管理器 参1：上下文    参2：列数
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 2);
        layoutManage.setAutoMeasureEnabled(true);
        mRevList.addItemDecoration(new SpaceItemDecoration(18, 18));
        mRevList.setLayoutManager(layoutManage);
        // mAdapter must exist before setListener registers the item click listener on it.
        setAdapterData();
    }

    /**
     * 获取进度列表数据
     */
    private void getLecturerListForAPI(final int offset) {
        showWaitDialog();
        ApplyApiManager.getApplyProgressList(limit, offset, new Subscriber<GetApplyListResult>() {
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
                ToastUtil.toastShort(context, ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetApplyListResult result) {
                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                if (result.netCode == 200) {
                    List<ApplyProjectEntity> data = result.getData();
                    standbyParams standbyParams = result.getStandbyParams();
                    // Saved in the singleton so onRVItemClick can build full intro URLs later.
                    CommenUtil.getInstance().setResPath(standbyParams.getNginxPath(), standbyParams.getResUrl());
                    int count = standbyParams.getCount();
                    // Ceiling division: a count of 25 with limit 10 gives 2 remainder 5, so 3
                    // pages; a count of 20 gives exactly 2.
                    pageCount = count % limit == 0 ? count / limit : count / limit + 1;
                    // Pages are appended, so the list grows across pull-ups until a refresh clears
                    // it; an empty page leaves it as it is.
                    if (data != null && data.size() > 0) {
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    }
                } else {
                    restorePage(offset);
                    ToastUtil.toastLong(context, ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }

    private void setAdapterData() {
        mAdapter = new ApplyAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        getLecturerListForAPI(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // 点击列表跳转到讲师详情
        ApplyProjectEntity applyProjectEntity = mList.get(position);
        String lecturerCaode = applyProjectEntity.getLecturerCode();
        // The prefix comes from the most recent successful response.
        String lecturerIntroUrl = CommenUtil.getInstance().getResPath() + applyProjectEntity.getLecturerIntroUrl();
        try {
            LecturerDetailsActivity.startActivity(context,lecturerCaode, lecturerIntroUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // offset is reset to 1 inside clearData before the request, so the refresh always loads
        // page 1.
        clearData();
        getLecturerListForAPI(offset);
        // The refresh indicator closes after a fixed 1000 ms, whether or not the response has
        // arrived.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean flag = false;
        // offset advances only when the next page exists. With pageCount 3, the request after
        // page 3 stops and offset stays 3.
        final int nextOffset = offset + 1;
        if (nextOffset > pageCount) {
            mRefreshLayout.endLoadingMore();
            flag = false;
            ToastUtil.toastShort(mContext, "没有最新数据了");
        } else {
            flag = true;
            offset = nextOffset;
            // Returning true tells the layout that a load has started; endLoadingMore in the
            // delayed runnable closes it after 1000 ms.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getLecturerListForAPI(nextOffset);
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
        }
        return flag;
    }


    /**
     * Rolls back only when offset still equals the failed page and that page is above 1. A failed
     * page 3 with offset 3 sets offset to 2, so the next pull-up retries page 3; if a refresh has
     * already reset offset to 1, nothing changes.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // Page numbering restarts here even when the list is already empty.
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

}
