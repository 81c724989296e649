/*
 * Shows the user's award records as a paged vertical list inside a pull-to-refresh layout. addBody
 * inflates and binds the views and creates the adapter, which setListener and processLogic then
 * use, so addBody has to run first. processLogic fetches page 1. Pulling down bumps requestGen,
 * clears the list and refetches page 1. Pulling up advances offset and, if the last page was full,
 * fetches the next page after a one-second delay. Each reply is appended to mList and handed to
 * the adapter; replies from an older generation are dropped, and failed pages step offset back
 * through restorePage.
 */
package org.alvelia.activity.home;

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
import org.alvelia.adapter.AwardRecordAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.AwardRecordEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AwardRecordActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Created in setAdapterData, called from initView, so it stays null until addBody has run.
     */
    private AwardRecordAdapter mAdapter;
    /**
     * Rows from every page received since the last refresh, in arrival order; the adapter is
     * handed this same list on each reply.
     */
    private List<AwardRecordEntity.AwardListBean> mList=new ArrayList<>();
    /**
     * Full-page size: when the last page received has fewer rows than this, load-more stops.
     */
    private int limit = 10;
    /**
     * Page number of the newest page requested. It starts at 1, is reset to 1 by refresh and moves
     * forward only in load-more.
     */
    private int offset = 1;
    private int pageCount = 0;
    /**
     * The size of the last page received. Load-more checks it against 10.
     */
    private int size ;
    /**
     * Bumped on each refresh. Callbacks and delayed loads compare the value they captured against
     * it and do nothing on a mismatch, so replies sent before a refresh cannot land in the cleared
     * list.
     */
    private int requestGen;

//--- activity -------------------------------------------------------------------------

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AwardRecordActivity.class));
    }

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("抽奖信息");
        UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }


//--- initView -------------------------------------------------------------------------
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.addItemDecoration(new SpaceItemDecoration(18, 18));
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();
    }

//--- http -------------------------------------------------------------------------

    private void getAwardList(final int offset) {
        try {
            showWaitDialog();
            Call<AwardRecordEntity> call = ServerUtils.getInstance().create(Server.class).award_list(
                    "UserApi/ctr/award_output-award_list"
                    , "1"
                    , offset
                    , UserInfoDataSave.get(mContext,"phpsessid")
            );
            // Captured at send time; if a refresh bumps requestGen before the reply arrives, the
            // reply is ignored.
            final int gen = requestGen;

            call.enqueue(new Callback<AwardRecordEntity>() {
                @Override
                public void onResponse(Response<AwardRecordEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog closes before the generation check, so stale replies still
                        // dismiss it.
                        dismissWaitDialog();
                        if (gen != requestGen) {
                            return;
                        }
                        AwardRecordEntity data = response.body();
                        // Results are appended, so a refresh must clear mList first. A null body
                        // throws here, and the catch steps the page back, leaving the list
                        // unchanged.
                        mList.addAll(data.getAward_list());
                        // Kept for the next load-more decision: a page of 10 rows allows another
                        // fetch, while a page of 7 ends paging.
                        size = data.getAward_list().size();
                        mAdapter.setData(mList);
                    } catch (Exception e) {
                        restorePage(offset);
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    // A network failure rolls the page back the same way a bad body does, so the
                    // next load-more asks for this page again.
                    restorePage(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


//--- BaseTitleTopBarRefreshFragmentActivity-------------------------------------------------------------------------

    private void setAdapterData() {
        mAdapter = new AwardRecordAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // mAdapter must already exist here, which addBody ensures by calling initView.
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        // size stays 0 until this first reply arrives, so a load-more before then reports that
        // there is no more data.
        getAwardList(offset);
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    }


//--- OnRefreshListener -------------------------------------------------------------------------
    /**
     * 下拉刷新监听
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Bumped before clearing, so any reply still in flight for the old list is discarded.
        requestGen++;
        clearData();
        offset = 1;
        getAwardList(offset);
        // The refresh indicator closes after a fixed second, whether or not the reply has arrived.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }
    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The offset advances only after the size check, so it stays put when nothing is loaded.
        final int nextOffset = offset + 1;
        // This compares the size of the last page. A page shorter than 10 means there is no more
        // data.
        final int gen = requestGen;
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext,"没有最新数据了");
            return  false;
        } else {
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // If a refresh happens during the one-second wait, gen no longer matches and
                    // the fetch is skipped; the refresh has already reset offset to 1.
                    if (gen == requestGen) {
                        getAwardList(nextOffset);
                    }
                    // The load-more indicator closes even when the fetch is skipped.
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            return true;
        }
    }

    /**
     * Rolls offset back by one only when it still names the failed page and that page is above 1.
     * Example: with offset 3, a failure of page 3 gives offset 2. If a refresh has already reset
     * offset to 1, a late failure of page 3 leaves it alone.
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
       offset = 1;
        if(mList !=null && mList.size()>0){
            mList.clear();
            // The adapter is told about the emptied list right away, since the refetch may take a
            // while or fail.
            mAdapter.notifyDataSetChanged();
        }
    }
}
