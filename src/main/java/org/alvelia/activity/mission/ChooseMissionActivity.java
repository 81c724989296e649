/*
 * Shows a paged list of promotion tasks fetched from the server in a pull-to-refresh list, and
 * tapping a row opens PopularizeActivity with that task's id. Resuming and pull-down refresh both
 * empty mList, reset offset to page 1 and request it. Load-more requests the next page only when
 * the last page was full. Each response appends to mList and hands it to the adapter, while a
 * failed request steps offset back with restorePage. The fields mList, offset and size are shared
 * between these paths.
 */
package org.alvelia.activity.mission;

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
import org.alvelia.activity.home.PopularizeActivity;
import org.alvelia.adapter.ChooseMissionAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.PromotionTaskListEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ChooseMissionActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener , BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private ChooseMissionAdapter mAdapter;
    /**
     * Holds every page loaded since the last clear; the adapter is given this same list, so a
     * row's position indexes it directly.
     */
    private List<PromotionTaskListEntity.TaskListBean> mList = new ArrayList<>();
    /**
     * Only compared with size to tell a full page from the last one; it is never sent to the
     * server.
     */
    private int limit = 10;
    /**
     * Page number of the most recently requested page, starting at 1.
     */
    private int offset = 1;
    /**
     * Item count of the last page; it decides whether another page is requested.
     */
    int size;
    private int pageCount = 0;
    @Override
    public void addBody(ViewGroup parent) {
        mTopTitle.setText("选择悬赏");
        mTvRight.setText("已推广");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MissionTuiActivity.startActivity(mContext);
            }
        });
        UIUtils.inflate(R.layout.layout_activity_lecturer,parent);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();

    }
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A one-column grid lays the tasks out one per row.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext,1);
        layoutManage.setAutoMeasureEnabled(true);
        mRevList.addItemDecoration(new SpaceItemDecoration(18,18));
        mRevList.setLayoutManager(layoutManage);
        setAdapterData();
    }



    /***
     * 悬赏列表
     * @param offset 页码
     */
    private void getTaskListForAPI(final int offset) {
        LogUtil.logD("MissionListEntity---------");
        try {
            showWaitDialog();
            Call<PromotionTaskListEntity> call = ServerUtils.getInstance().create(Server.class).getpromotion_missionlist("UserApi/ctr/task_promotion-task_list",offset+"", UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<PromotionTaskListEntity>() {
                @Override
                public void onResponse(Response<PromotionTaskListEntity> response, Retrofit retrofit) {
                    // A null body throws here, and the catch steps the page back.
                    try {
                        dismissWaitDialog();
                        PromotionTaskListEntity promotionTaskListResponse = response.body();
                        List<PromotionTaskListEntity.TaskListBean> taskList = promotionTaskListResponse.getTask_list();
                        // size holds the last page's count, 0 for a null or empty page, which
                        // leaves mList unchanged.
                        size = taskList == null ? 0 : taskList.size();
                        if (taskList != null && taskList.size() > 0) {
                            mList.addAll(taskList);
                            mAdapter.setData(mList);
                        }
                    }catch (Exception e){
                        restorePage(offset);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    // Stepping back lets the next load-more ask for the same page again.
                    restorePage(offset);
                }
            });



        }catch (Exception e){
             e.printStackTrace();
        }
    }

    private void setAdapterData() {
        mAdapter = new ChooseMissionAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }



    @Override
    protected void setListener() {
        // mAdapter is dereferenced here, so addBody must already have created it through initView.
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position is only valid because the adapter shows exactly the contents of mList.
        PromotionTaskListEntity.TaskListBean task = mList.get(position);
        String lecturerCaode =task.getTask_id()+"";
        PopularizeActivity.startActivity(mContext,lecturerCaode);


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is cleared and page 1 requested, and the spinner is closed after 500 ms whether
        // or not the response has arrived.
        clearData();
        getTaskListForAPI(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        },500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // offset advances only when the next page is requested; clearData puts it back to 1.
        final int nextOffset = offset + 1;
        // With limit 10, a last page of 10 items asks for the next page, and a page of 7 stops
        // here and returns false. Because size starts at 0, load-more is declined until a first
        // response has arrived.
        if (size<limit){
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext,"没有最新数据了");
            return false;
        }else{
            // offset moves now, before the delayed request runs, so a failure can match it. For
            // example, offset 2 becomes 3, and a failure for page 3 puts it back to 2.
            offset = nextOffset;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {

                        getTaskListForAPI(nextOffset);
                        // The indicator ends as soon as the request is queued, not when the data
                        // arrives.
                        mRefreshLayout.endLoadingMore();


                }
            },500);
            return true;
        }
    }
    /**
     * Rolls back only when offset still equals the failed page and that page is above 1. A failure
     * for page 3 with offset 3 gives 2, and a failure for page 1 leaves 1. If a refresh has reset
     * offset to 1 in the meantime, a late page-3 failure changes nothing.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * Resets the page but not size, which keeps the last page's count until the next response.
     */
    private void clearData() {
        offset =1;
        if (mList!= null&& mList.size()>0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so items loaded earlier through
        // load-more are dropped.
        clearData();
        getTaskListForAPI(offset);
    }

    public static void startActivity(Context context){
        // The intent carries no extras; the screen loads all of its data itself.
        Intent intent = new Intent(context, ChooseMissionActivity.class);
        context.startActivity(intent);
    }

}
