/*
 * Shows a paged list of tasks for one category code in a refreshable RecyclerView, and opens a
 * screen for a tapped task according to its verify_status. The category comes from the arguments
 * set by newInstance. onResume and pull-to-refresh clear the list and request page 1, and
 * load-more requests the next page after a delay. requestGen ties each reply to the clearData call
 * that came before its request, so replies from before a reset are ignored. offset, size and mList
 * are shared by all these paths.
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
import org.alvelia.activity.personal.ReviewTaskActivity;
import org.alvelia.activity.personal.ReviewTaskNOActivity;
import org.alvelia.adapter.AuditsManageAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 审核管理 任务 Fragment
 */

public class AuditsManageFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Assigned by AuditsManageFragment_ViewBinding during ButterKnife.bind in initView.
     */
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Read from the "category" argument; onResume skips loading while it is null or empty.
     */
    private String mCategoryCode;

    private AuditsManageAdapter mAdapter;

    /**
     * 上一次加载的条数
     **/
    private int size;
    /**
     * Generation counter that clearData increments; each request captures its value when sent. For
     * example, a page-2 request goes out with gen 3, the user pulls to refresh so requestGen
     * becomes 4, and the late page-2 reply is dropped instead of joining the fresh page 1.
     */
    private int requestGen;
    /**
     * 页码
     **/
    private int offset = 1;
    private int pageCount = 0;
    /**
     * 每页的数量
     **/
    private int limit = 10;
    /**
     * 列表数据
     **/
    private List<AuditsManageEntity.TaskListBean> mList = new ArrayList<AuditsManageEntity.TaskListBean>();


    public AuditsManageFragment() {

    }

    /**
     * Stores arg under the "category" key read in initView; without these arguments getArguments()
     * is null and initView throws.
     */
    public static AuditsManageFragment newInstance(String arg) {
        AuditsManageFragment fragment = new AuditsManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle state) {
        View rootView = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, rootView);
        mCategoryCode = getArguments().getString("category");
        //底部下拉刷新数据
        mRefreshLayout.setIsShowLoadingMoreView(true);
        GridLayoutManager gridLayoutManage = new GridLayoutManager(getContext(), 1);
        gridLayoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(gridLayoutManage);
        setAdapterData();
    }

    private void setAdapterData() {
        mAdapter = new AuditsManageAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        // Taps reach onRVItemClick with the adapter position, which is used as an index into
        // mList.
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
//底部下拉刷新数据
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float refreshScale, int refreshStatus) {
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
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    /**
     * Appends the page to mList without clearing it. offset is a 1-based page number, and the
     * saved "phpsessid" value is sent with the request. limit is not sent, so the page size comes
     * from the server. Any exception inside onResponse, such as one from a null body, ends
     * handling without touching the list and steps the page back. A reply to a request made
     * before the last clearData is dropped.
     */
    public void getTaskListForAPI(final String mCategoryCode, final String offset) {
        LogUtil.logD("mCategoryCode" + mCategoryCode);
        try {
            showWaitDialog();
            // Captured before enqueueing, so the callbacks compare against the generation at send
            // time rather than at reply time.
            final int gen = requestGen;
            Call<AuditsManageEntity> call = ServerUtils.getInstance().create(Server.class).getuser_task("UserApi/ctr/task_output-user_task", mCategoryCode, offset, UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<AuditsManageEntity>() {
                @Override
                public void onResponse(Response<AuditsManageEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog closes before the generation check, so stale replies still
                        // dismiss it.
                        AuditsManageFragment.this.dismissWaitDialog();
                        if (gen != requestGen) {
                            return;
                        }
                        AuditsManageEntity auditsManageResponse = response.body();
                        List<AuditsManageEntity.TaskListBean> list = auditsManageResponse.getTask_list();

                        // An empty or null page leaves mList unchanged and sets size to 0.
                        size = list != null ? list.size() : 0;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                            LogUtil.logD("sizesize" + size);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only replies that passed the generation check get here, so the rollback
                        // applies to the current paging run.
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    // A failure from before the last clearData leaves offset alone, since
                    // clearData has already reset it to 1.
                    if (gen == requestGen) {
                        restorePage(offset);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // verify_status 1 opens ReviewTaskActivity and 4 opens ReviewTaskNOActivity, each given
        // the tapped task; any other status ignores the tap.
        if (mList.get(position).getVerify_status() == 1) {
            ReviewTaskActivity.startActivity(getActivity(), mList.get(position));
        } else if (mList.get(position).getVerify_status() == 4) {
            ReviewTaskNOActivity.startActivity(getActivity(), mList.get(position));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // clearData bumps requestGen first, so any earlier reply still in flight is ignored when
        // it lands.
        clearData();
        offset = 1;
        getTaskListForAPI(mCategoryCode, "" + offset);
        // The header closes after a fixed 1000 ms, independent of the reply.
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout rootLayout) {
        final int nextOffset = offset + 1;
        // size is 0 before the first reply and is not reset by clearData; a last page shorter than
        // 10 stops here with a toast and returns false.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        }

        offset = nextOffset;
        // 延迟加载下一页数据，然后结束加载更多
        final int gen = requestGen;
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (gen != requestGen) {
                    // The loading-more footer is still closed when the fetch is skipped.
                    mRefreshLayout.endLoadingMore();
                    return;
                }
                getTaskListForAPI(mCategoryCode, "" + nextOffset);
                mRefreshLayout.endLoadingMore();
            }
        }, 500);
        return true;
    }

    /**
     * Steps offset back one only if page is above 1 and offset still equals it: page "2" failing
     * with offset 2 gives 1, while page 1 or an offset already reset is left unchanged.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData() {
        // Incrementing here invalidates every earlier request, including a load-more still waiting
        // out its delay.
        requestGen++;
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clearData();
        // With no category code, the list stays empty and no request is made.
        if (!TextUtils.isEmpty(mCategoryCode)) {
            showWaitDialog();
            getTaskListForAPI(mCategoryCode, "" + offset);
        }
    }
}
