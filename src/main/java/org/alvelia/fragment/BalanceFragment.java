/*
 * Shows the user's stored ID, avatar and wallet value in a header, and a paged list of balance
 * entries fetched over Retrofit. The first time the fragment becomes visible it requests page 1.
 * Each response appends to mList, and the adapter is given the whole list. Pull-to-refresh clears
 * the list and requests page 1 again. Load more advances offset only while the last page was full,
 * and a failed request steps offset back through restorePage. Tapping rv_check toggles the header
 * value between the stored text and a mask.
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
import org.alvelia.adapter.BalanceAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.BalanceEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BalanceFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * 1-based number of the page last requested. Refresh and clearData reset it to 1, load more
     * raises it by one, and restorePage lowers it after a failure.
     */
    private int offset = 1;
    private int pageCount = 0;
    /**
     * Full-page size: a last page with fewer items than this ends loading more.
     */
    private int limit = 10;
    private BalanceAdapter mAdapter;
    /**
     * Rows collected across all pages so far. The adapter is handed this same list, so refresh
     * must clear it before page 1 is added again.
     */
    private List<BalanceEntity.AssetsListBean> mList=new ArrayList<>();
    /**
     * Item count of the last page received. A page of fewer than 10 items is taken as
     * the last one, so loading more stops. An empty or missing list sets it to 0; a failed
     * response leaves it unchanged.
     */
    private int size;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.rv_check)
    RelativeLayout rv_check;
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    /**
     * 1 shows the stored wallet text and 0 shows the mask. It starts at 1, so the first tap masks
     * the value.
     */
    private int state=1;

    public static BalanceFragment newInstance() {
        BalanceFragment fragment = new BalanceFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_balance);
        ButterKnife.bind(this, view);
        initBaseData();
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // A one-column grid lays the entries out one per row, with the spacing decoration added
        // between them.
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(),1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }

    /**
     * 登录后获取用户对应的数据
     */
    private void initBaseData() {
        // The header is filled from values stored under the keys "user_id", "avatar" and "wallet".
        // The avatar path is appended to a fixed host and loaded as a circular image.
        tv_user_id.setText("ID: "+UserInfoDataSave.get(getActivity(), "user_id"));
        ImgUtils.LoadCircleImage(getActivity(),"http://app.company.example" +UserInfoDataSave.get(getActivity(), "avatar"),imageview);
        tv_yue.setText(YueDataSave.get(getActivity(), "wallet"));
    }

    /**
     * 设置点击事件
     */
    @OnClick(R.id.rv_check)
    void onlick(View view){
        switch (view.getId()){
            case R.id.rv_check:
                // Flips between the two states. Example: state 1 becomes 0, which shows the
                // ic_diss icon and "****"; the next tap makes it 1 and reads "wallet" from storage
                // again.
                state=state==0?1:0;
                if(state==0){
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_diss));
                    tv_yue.setText("****");
                }
                else if(state==1){
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show));
                    tv_yue.setText(YueDataSave.get(getActivity(), "wallet"));
                }
                break;
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapterData() {
        mAdapter = new BalanceAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float v, int i) {
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();

        // Runs once, on the first time the fragment is visible. offset is still 1 here, so page 1
        // is requested.
        showWaitDialog();
        getBalanceListForAPI(offset+"");
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    /**
     * 获取余额购买课程信息
     * @param offset
     */
    public void getBalanceListForAPI(final String offset){


        try {
            showWaitDialog();
            // Sends the page number as a string together with the session value stored under
            // "phpsessid". enqueue returns at once, and the result arrives later in one of the two
            // callbacks.
            Call<BalanceEntity> calls = ServerUtils.getInstance().create(Server.class).assets_list("UserApi/ctr/user_output-assets_list",offset, UserInfoDataSave.get(getActivity(),"phpsessid"));
            calls.enqueue(new Callback<BalanceEntity>() {
                @Override
                public void onResponse(Response<BalanceEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        // A null body or any exception while reading it is caught below, which
                        // steps the page back. The list is then left as it was.
                        BalanceEntity balance_response = response.body();
                        List<BalanceEntity.AssetsListBean> asset_list = balance_response.getAssets_list();
                        // Recorded before the emptiness check so that load more sees 0 after an
                        // empty page.
                        size = asset_list != null ? asset_list.size() : 0;

                        if (asset_list!=null&&asset_list.size()>0){

                            // New items are appended rather than replacing the list, so pages
                            // accumulate in request order.
                            mList.addAll(asset_list);
                            mAdapter.setData(mList);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePage(offset);
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    // On failure the dialog is closed and the page stepped back. No message is
                    // shown and the list is unchanged.
                    dismissWaitDialog();
                    restorePage(offset);
                }
            });

        }
        catch (Exception e){
            // Only errors thrown while building or enqueuing the call reach here. They are logged,
            // and offset is left as it is.
            e.printStackTrace();
        }

    }



    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 1 with an empty list. The refresh indicator is closed after a fixed 1000
        // ms, whether or not the response has arrived.
        clearData();
        offset = 1;
        getBalanceListForAPI(offset+"");
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Tells the refresh layout whether a load was started: false when the last page was short,
        // true when the next page was scheduled.
        boolean b;
        // The page advances only when the next page is requested. Example: page 1 returned 10
        // items, so offset becomes 2 and page 2 is requested 500 ms later.
        final int nextOffset = offset + 1;
        if(size<limit){
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            b=false;
        }else{
            offset = nextOffset;
            // The request runs after a 500 ms delay and uses the captured nextOffset.
            // endLoadingMore is called as soon as the call is enqueued, not when the response
            // arrives.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getBalanceListForAPI(nextOffset+"");
                    mRefreshLayout.endLoadingMore();
                }}, 500);
            b=true;
        }

        return b;
    }
    /**
     * Steps offset back only if it still equals the failed page. Example: page "3" fails while
     * offset is 3, so offset becomes 2 and the next load more asks for page 3 again. If a refresh
     * has already reset offset to 1, it stays 1. Page 1 is never lowered.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    /**
     * Resets the page to 1. The list is cleared and the adapter notified only when there are rows,
     * so an empty list causes no redraw.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


}
