/*
 * Shows a two-column, paged goods list fetched from the server, with keyword search,
 * pull-to-refresh, load-more, and a tap that opens the item's detail screen. addBody inflates and
 * binds the views, and initView builds the grid and creates mAdapter, which setListener needs
 * before it can attach listeners. Every load goes through getGoodsList, which appends each
 * received page to mList and hands the whole list to the adapter. Search, update and
 * pull-to-refresh clear mList and restart at page 1. Load-more advances offset, and restorePage
 * rolls it back when that request fails.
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
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseTitleTopBarRefreshFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.GoodsListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 商品列表
 */
public class GoodsActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.et_sousuo)
    EditText et_sousuo;

    private GoodsListAdapter mAdapter;
    /**
     * Holds every page loaded since the last reset, in arrival order. Item clicks index into it,
     * so it must stay in step with what the adapter shows.
     */
    private List<GoodsListEntity.GoodsListBean> mList = new ArrayList<>();
    /**
     * offset is the page number sent with each request and starts at 1. size holds the item count
     * of the last page received, and load-more compares it with limit (10).
     */
    private int size, limit = 10, offset = 1, pageCount = 0;
    /**
     * Search text sent with every request. It changes only when the search button is tapped, so
     * refresh and load-more keep using the last searched term.
     */
    private String keyword = "";

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("商城夺宝");
        UIUtils.inflate(R.layout.activity_goods, $parent);
        // Binding must follow the inflate, because the annotated views are looked up in the layout
        // just added to the parent.
        ButterKnife.bind(this);
        //去掉截屏功能
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }

    @OnClick({R.id.tv_sousuo, R.id.iv_duobao})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_duobao:
                LotteryActivity.startActivity(mContext);
                break;
            case R.id.tv_sousuo:
                // Trimmed so surrounding spaces are not sent. An empty box searches with an empty
                // keyword.
                keyword = et_sousuo.getText().toString().trim();
                update();
                break;
        }
    }

    /**
     * Restarts the list from page 1 with the current keyword. The redraw runs after a fixed 1000
     * ms and does not wait for the response; the response handler calls setData on its own.
     */
    public void update() {
        clearData();
        offset = 1;
        getGoodsList(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    //初始化控件
    private void initView() {
        // Two items per row.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 2);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.addItemDecoration(new SpaceItemDecoration(18, 18));
        mRevList.setLayoutManager(layoutManage);

        setAdapterData();
    }

    /*
   获取列表
    */
    private void getGoodsList(final int page) {
        // Sends one request for the given page with the current keyword and the session value
        // stored under "phpsessid", and shows a wait dialog until a callback closes it. The page
        // goes out as a string, e.g. 2 becomes "2". Results are appended and never replace earlier
        // ones, so callers that want a fresh list must call clearData first.
        try {
            showWaitDialog();
            Call<GoodsListEntity> call = ServerUtils.getInstance().create(Server.class)
                    .goods_list("UserApi/ctr/goods_output-goods_list", keyword, page + "", UserInfoDataSave.get(mContext, "phpsessid"));
            // enqueue runs the call asynchronously. Only the callbacks below change mList, size
            // and offset.
            call.enqueue(new retrofit.Callback<GoodsListEntity>() {
                @Override
                public void onResponse(Response<GoodsListEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        GoodsListEntity data = response.body();
                        // A missing body counts as a failure. The page counter is rolled back so a
                        // later load-more asks for the same page again.
                        if (data == null) {
                            restorePage(page);
                            ToastUtil.toastShort(mContext, "加载失败");
                            return;
                        }

                        List<GoodsListEntity.GoodsListBean> goodsList = data.getGoods_list();
                        // Records how many items this page held, or 0 when the list is absent;
                        // load-more uses it to decide whether another page exists. For example, a
                        // page of 7 items sets size to 7, and the next load-more stops because 7 <
                        // 10.
                        size = goodsList != null ? goodsList.size() : 0;
                        // An empty page leaves mList and the adapter untouched.
                        if (goodsList != null && goodsList.size() > 0) {
                            mList.addAll(goodsList);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response rolls the page back the same
                        // way a failure does, but shows no toast.
                        restorePage(page);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    // A network failure also undoes the offset advance, so retrying load-more
                    // requests the same page.
                    restorePage(page);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterData() {
        mAdapter = new GoodsListAdapter(mRevList);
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

        getGoodsList(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes mList directly. This works because the adapter is only ever given mList
        // itself.
        GoodsListEntity.GoodsListBean goodsListBean = mList.get(position);
        GoodsDetailActivity.startActivity(mContext, goodsListBean);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Discards the loaded items and refetches page 1. The refresh header closes after a fixed
        // 1000 ms, whether or not the request has finished.
        clearData();
        offset = 1;
        getGoodsList(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // offset is incremented only when the check below lets loading go on. A further page is
        // requested only if the last page was full, e.g. 10 of 10 items.
        final int nextOffset = offset + 1;
        // size is 0 before any response and after an empty or failed-to-parse page, so load-more
        // stops in those cases too.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            return false;
        } else {
            // offset is advanced before the request is sent. This lets restorePage match it
            // against nextOffset if that request fails.
            offset = nextOffset;
            // The request is posted after 1000 ms, and the footer is closed right after sending,
            // not when the response arrives.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getGoodsList(nextOffset);
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            return true;
        }
    }

    /**
     * Undoes a load-more advance, but only while offset still equals the failed page and that page
     * is above 1. For example, offset 3 with a failure for page 3 sets offset to 2. If a refresh
     * has already reset offset to 1, a late failure for page 3 changes nothing.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * Resets paging and empties mList. The adapter is notified only when there was something to
     * remove.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the screen with no extras; the list is loaded when the screen starts.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GoodsActivity.class));
    }
}
