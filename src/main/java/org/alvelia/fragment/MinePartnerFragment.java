/*
 * Shows a paged list of team members for the code in the "category" argument. Each request names a
 * fixed UserApi path and sends the code, the page number and the "phpsessid" value kept by
 * UserInfoDataSave. The first page loads lazily when the code is non-empty. Pull-to-refresh clears
 * mList and reloads page 1, and load-more fetches the next page after 500 ms unless the last page
 * came back short. Replies carry no generation check, so every successful page is appended to
 * whatever mList holds when it arrives.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.MinePartnerAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MinePartnerEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MinePartnerFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private MinePartnerAdapter mAdapter;
    private String mCategoryCode;
    /**
     * One-based page number. clearData resets it, load-more advances it, and restorePage undoes a
     * failed step.
     */
    private int offset = 1;
    /**
     * Item count of the last page received. Load-more stops once it drops below 10.
     */
    private int size;
    private int pageCount = 0;
    /**
     * Used only as the load-more threshold. Unlike the lesson list, it is not sent with the
     * request.
     */
    private int limit = 10;
    /**
     * Members loaded since the last clear, in page order. This is the list handed to the adapter.
     */
    private  List<MinePartnerEntity.UserListBean> mList=new ArrayList<>();


    public static MinePartnerFragment newInstance(String arg) {
        MinePartnerFragment fragment = new MinePartnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_category);
        ButterKnife.bind(this, view);
        // Set by newInstance. An empty or missing code means there is no lazy first load.
        mCategoryCode = getArguments().getString("category");
        mRefreshLayout.setIsShowLoadingMoreView(true);
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(), 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(
                new SpaceItemDecoration(0, 1));
        mDateLv.setLayoutManager(layoutManage);
        setAdapterData();
    }

    private void setAdapterData() {
        mAdapter = new MinePartnerAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // 设置刷新视图上拉、下拉监听
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float refreshOrLoadingMoreScale, int currentRefreshOrLoadingMoreDistance) {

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
        // Requests page 1 on the first lazy load, since offset still holds its initial value of 1.
        if (!TextUtils.isEmpty(mCategoryCode)) {
            showWaitDialog();
            getPartnerListForAPI(mCategoryCode, offset + "");
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    /**
     * Fetches one page of members and appends it to mList on success. It returns once the call is
     * queued, and all list and offset changes happen in the callback.
     */
    public  void getPartnerListForAPI(String calogCode, final String offset) {
        LogUtil.logD("mCategoryCode" + calogCode);
        try {
            showWaitDialog();
            Call<MinePartnerEntity> call = ServerUtils.getInstance()
                    .create(Server.class)
                    .getuser_team("UserApi/ctr/user_output-user_team"
                            ,calogCode, offset,UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<MinePartnerEntity>() {

                @Override
                public void onResponse(Response<MinePartnerEntity> response, Retrofit retrofit) {
                    try {
                        // Dismissed first so the dialog closes even when reading the body throws.
                        dismissWaitDialog();
                        MinePartnerEntity minePartnerResponse = response.body();
                        List<MinePartnerEntity.UserListBean> partnerList = minePartnerResponse.getUser_list();
                        // An empty or missing page appends nothing and sets size to 0.
                        size = partnerList != null ? partnerList.size() : 0;
                        if (partnerList != null && partnerList.size() > 0) {
                            mList.addAll(partnerList);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that cannot be read leaves mList as it was and steps the page
                        // back, with no toast.
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed request closes the dialog and steps the page back. The list stays
                    // as it was.
                    dismissWaitDialog();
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
        clearData();
        offset = 1;
        getPartnerListForAPI(mCategoryCode, offset + "");
        // The refresh indicator closes after a fixed second, independent of the reply.
        ThreadUtil.runInUIThread(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000L);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances only when the next check allows a request, until a refresh resets it.
        final int nextOffset = offset + 1;
        // Example: a 4-item page gives 4 < 10, so loading ends with a toast and false is returned.
        // Before the first reply size is 0, so load-more is refused then too.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        } else {
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {

                @Override
                public void run() {
                    // Sends the page fixed when load-more was accepted, not whatever offset holds
                    // after the 500 ms delay.
                    getPartnerListForAPI(mCategoryCode, nextOffset + "");
                    mRefreshLayout.endLoadingMore();
                }
            }, 500L);
            return true;
        }
    }

    /**
     * Example: page "2" fails with offset still 2, so offset returns to 1 and the next load-more
     * asks for 2 again. Page 1 never drops lower.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    /**
     * Empties mList and resets the page. Pending requests are not cancelled, and their replies
     * will still append.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

}
