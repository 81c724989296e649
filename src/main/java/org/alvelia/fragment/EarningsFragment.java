/*
 * Shows the signed-in user's earnings: a header with ID, avatar and two income totals read from
 * local storage, and a paged list of income entries fetched from the server. Pages are requested
 * through getEarningsListForAPI, whose callback appends each non-empty page to mList and hands the
 * whole list to the adapter. The fields offset and size are shared between the refresh layout
 * callbacks and the network callback. Pull-to-refresh clears the list and restarts at page 1,
 * load-more advances offset only when the last page was full, and restorePage steps offset back
 * when that request fails. The first page loads once, from onLazyLoadOnce.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.datasave.YueDataSave;
import org.alvelia.adapter.EarningsAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.EarningsEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 收益
 */
public class EarningsFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EarningsAdapter mAdapter;
    /**
     * 1-based number of the last page requested. It is sent to the server as text, and restorePage
     * rolls it back when a later page fails.
     */
    private int offset = 1;//表示第几页
    private int pageCount = 0;//表示当前页的总条数
    /**
     * Full-page size. A response with fewer items than this stops load-more.
     */
    private int limit = 10;//表示一页有多少条数据
    /**
     * Holds every page received since the last refresh, in arrival order. The adapter is given
     * this same list.
     */
    private List<EarningsEntity.IncomeListBean> mList = new ArrayList<>();
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_total_income)
    TextView tv_total_income;
    @BindView(R.id.tv_yes_income)
    TextView tv_yes_income;
    @BindView(R.id.rv_check)
    RelativeLayout rv_check;
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;

    /**
     * 1 while the income totals are visible and 0 while they are masked. It starts visible, and
     * each tap on rv_check flips it.
     */
    private int state = 1;
    /**
     * Number of items in the most recently received page.
     */
    private int size;


    public static EarningsFragment newInstance() {
        EarningsFragment fragment = new EarningsFragment();
        return fragment;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View root = setContentView(R.layout.fragment_earnings);
        // Binding must come before initBaseData and the RecyclerView setup, because those fields
        // are null until ButterKnife fills them.
        ButterKnife.bind(this, root);
        initBaseData();
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // A one-span grid gives a single-column list, and this is the manager installed on the
        // RecyclerView below.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();

    }

    private void initBaseData() {

        // Header values come from locally saved user and balance data, not from the list request.
        tv_user_id.setText("ID: " + UserInfoDataSave.get(getActivity(), "user_id"));

        // The saved avatar value is appended to a fixed host to form the image address.
        ImgUtils.LoadCircleImage(getActivity(), "http://app.service-host.example" + UserInfoDataSave.get(getActivity(), "avatar"), imageview);
        tv_total_income.setText(YueDataSave.get(getActivity(), "total_income"));
        tv_yes_income.setText(YueDataSave.get(getActivity(), "yes_income"));

    }

    @OnClick(R.id.rv_check)
    void onlick(View view) {

        switch (view.getId()) {
            case R.id.rv_check:
                // Example: from 1 (shown), a tap gives 0 and masks both totals. The next tap gives
                // 1 and reads them again from YueDataSave rather than from a cached copy.
                state = state == 0 ? 1 : 0;
                if (state == 0) {
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_diss));
                    tv_total_income.setText("****");
                    tv_yes_income.setText("****");
                } else if (state == 1) {
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show));
                    tv_total_income.setText(YueDataSave.get(getActivity(), "total_income"));
                    tv_yes_income.setText(YueDataSave.get(getActivity(), "yes_income"));
                }
                break;

        }
    }


    private void setAdapterData() {
        mAdapter = new EarningsAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {

        // Routes pull-to-refresh and load-more events to the two delegate methods below.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float refreshScale, int moveYDistance) {

            }
        });
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Installs the view holder that draws the refresh layout's indicator.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        showWaitDialog();
        // Loads page 1 the first time the fragment becomes visible. Later pages come only from
        // load-more.
        getEarningsListForAPI(offset + "");
    }


    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    /**
     * Requests one page, with offset as the page number in text form and the session id saved
     * under phpsessid. The same offset is passed to restorePage so that a failure can undo the
     * advance made by load-more.
     */
    public void getEarningsListForAPI(final String offset) {
        try {

            showWaitDialog();
            Call<EarningsEntity> call = ServerUtils.getInstance().create(Server.class).income_list("UserApi/ctr/user_output-income_list", offset, UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<EarningsEntity>() {
                @Override
                public void onResponse(Response<EarningsEntity> response, Retrofit retrofit) {
                    // Any exception here, such as a null body, is treated as a failure of this
                    // page.
                    try {
                        dismissWaitDialog();
                        EarningsEntity earningsResponse = response.body();
                        List<EarningsEntity.IncomeListBean> earningsList = earningsResponse.getIncome_list();
                        // A null or empty page leaves mList and the adapter unchanged and sets size
                        // to 0.
                        size = earningsList != null ? earningsList.size() : 0;
                        if ((earningsList != null) && (earningsList.size() > 0)) {
                            // Appending rather than replacing keeps earlier pages. clearData
                            // empties the list on refresh.
                            mList.addAll(earningsList);
                            mAdapter.setData(mList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    // A network failure leaves size unchanged, so load-more can retry the same
                    // page. Example: offset advanced to 3 and the request fails, so offset returns
                    // to 2 and the next load-more asks for 3 again.
                    restorePage(offset);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared before the request so that page 1 does not append to old rows.
        clearData();
        offset = 1;
        getEarningsListForAPI(offset + "");
        // The refresh spinner closes after a fixed second, whether or not the response has
        // arrived.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {


        // The result is true only when a request for the next page has been scheduled.
        boolean callBack = true;
        // The page number advances only when a request follows. A pull-to-refresh resets it to 1.
        final int nextOffset = offset + 1;
        // A page shorter than 10 items (the page size in limit) is taken as the last page. The
        // count comes from the most recent response.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            callBack = false;
        } else {
            offset = nextOffset;
            // The request is sent after 500 ms, and the footer closes as soon as the request is
            // queued, not when the response comes back.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getEarningsListForAPI(nextOffset + "");
                    mRefreshLayout.endLoadingMore();
                }
            }, 500);
            callBack = true;
        }
        return callBack;
    }

    private void restorePage(String page) {
        // Rolls back only when the page was beyond 1 and offset still points at it. If a refresh
        // reset offset to 1 in the meantime, the failed page is ignored.
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData() {
        offset = 1;
        // On an empty list the adapter is not notified.
        if ((mList != null) && (mList.size() > 0)) {
            mList.clear();
            mAdapter.notifyDataSetChanged();//数据更新后刷新列表
        }
    }

}
