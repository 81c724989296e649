/*
 * Shows the user ID, avatar and ebc value kept in UserInfoDataSave and YueDataSave, plus a paged
 * list of block entries from the block_list endpoint. The first page loads on lazy first display.
 * Pull-to-refresh clears the list and reloads page 1, and load-more asks for the next page only
 * while the last page was full. Results are appended to mList and handed to the adapter. offset,
 * size and restorePage keep the page number in step with loads that succeed. Tapping the ebc row
 * switches the value between its stored text and a mask.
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
import org.alvelia.adapter.EBCAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.EBCEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class EBCFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_isshow)
    ImageView iv_isshow;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_check)
    RelativeLayout rv_check;
    @BindView(R.id.tv_ebc)
    TextView tv_ebc;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.imageview)
    ImageView imageview;
    private EBCAdapter mAdapter;
    /**
     * Page number of the last requested page, starting at 1 and sent to the server as a string.
     */
    private int offset = 1;
    private int pageCount = 0;
    private int limit = 10;
    private List<EBCEntity.BlockListBean> mList = new ArrayList<>();
    /**
     * Item count of the last page. Load-more stops when this is below 10.
     */
    private int size;
    private int state = 1;//1显示 0隐藏
    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_ebc);
        ButterKnife.bind(this, view);
        // initBaseData runs after binding because it writes into the bound user ID, avatar and ebc
        // views.
        initBaseData();
        mRefreshLayout.setIsShowLoadingMoreView(true);
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }
    private void initBaseData() {
        tv_user_id.setText("ID: "+UserInfoDataSave.get(getActivity(), "user_id"));
        // The avatar address is a fixed host prefix followed by the stored avatar path.
        ImgUtils.LoadCircleImage(getActivity(), "http://app.example"+UserInfoDataSave.get(getActivity(), "avatar"), imageview);
        tv_ebc.setText(YueDataSave.get(getActivity(), "ebc"));
    }




    @OnClick({R.id.rv_check})
    void onlick(View view) {
        switch (view.getId()) {
            case R.id.rv_check:
                // Flips between 1 and 0 on every tap: a state of 1 becomes 0 and masks the value
                // with asterisks, and 0 becomes 1 and restores the stored ebc text.
                state = state == 0 ? 1 : 0;
                if (state == 0) {
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_diss));
                    tv_ebc.setText("****");
                } else if (state == 1) {
                    iv_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show));
                    tv_ebc.setText(YueDataSave.get(getActivity(), "ebc"));
                }
                break;
        }
    }


    private void setAdapterData() {
        mAdapter = new EBCAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        // The fragment itself answers the refresh and load-more callbacks; the scale listener does
        // nothing.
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

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        showWaitDialog();
        getEbcListForAPI(offset + "");
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }
    public void getEbcListForAPI(final String offset) {

        try {
            showWaitDialog();
            Call<EBCEntity> call = ServerUtils.getInstance().create(Server.class)
                    .block_list("UserApi/ctr/user_output-block_list", offset, UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<EBCEntity>() {
                @Override
                public void onResponse(Response<EBCEntity> response, Retrofit retrofit) {
                    // A null body is caught and steps the page back. The dialog was already
                    // dismissed before that point.
                    try {
                        dismissWaitDialog();
                        EBCEntity blockListResponse = response.body();
                        List<EBCEntity.BlockListBean> ebcList = blockListResponse.getBlock_list();
                        // An empty or null page leaves mList unchanged and sets size to 0.
                        size = ebcList != null ? ebcList.size() : 0;
                        if (ebcList != null && ebcList.size() > 0) {
                            // Pages are appended, so mList grows across load-more calls until a
                            // refresh clears it, and the adapter receives the whole accumulated
                            // list each time.
                            mList.addAll(ebcList);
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
                    restorePage(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static EBCFragment newInstance() {
        EBCFragment fragment = new EBCFragment();
        return fragment;
}





    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // clearData already resets offset to 1 and empties the list before the page-1 request goes
        // out; size keeps its old value until that response arrives.
        clearData();
        offset = 1;
        getEbcListForAPI(offset + "");
        // The refresh indicator is closed after a fixed 1000 ms, whether or not the page-1
        // response has arrived.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean hasMore = false;
        // Advanced only on the branch that requests the next page. Only refresh resets it.
        final int nextOffset = offset + 1;
        // Example: with limit 10, a last page of 10 items goes on to the next page, while 7 items,
        // or an empty page giving 0, stops here and returns false.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
        } else {
            hasMore = true;
            offset = nextOffset;
            // Example: with offset 2 and a full last page, offset becomes 3 at once and page "3"
            // is requested after 500 ms; the loading view closes right after the request is
            // queued.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getEbcListForAPI(nextOffset + "");
                    mRefreshLayout.endLoadingMore();
                }
            }, 500L);
        }
        return hasMore;
    }

    /**
     * Steps offset back after a failed load so the page can be fetched again. Example: page "3"
     * fails while offset is 3, so offset becomes 2 and the next load-more asks for 3 again. Page 1
     * is never stepped back, and if a refresh has already reset offset to 1 the failure changes
     * nothing.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData() {
        offset = 1;
        // The adapter is notified only when something was removed, so an already empty list skips
        // the notify.
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


}
