/*
 * Shows the beginner guide as a one-column list loaded from the server. Tapping an entry toggles
 * its state between 0 and 1 and redraws the list. Views are bound in addBody, the first page is
 * requested in processLogic, and pull-to-refresh or update clears the list and requests page 1
 * again. getGuideList appends each received page to mList. Load-more is refused at once, so every
 * request in this screen asks for page 1.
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
import org.alvelia.adapter.LearnerAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LearnerEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 新手学习
 */
public class LearnerActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;

    private LearnerAdapter mAdapter;
    /**
     * Holds the loaded guide entries. Item clicks index into it and change their state in place.
     */
    private List<LearnerEntity.GuideListBean> mList = new ArrayList<>();
    /**
     * offset is the page number sent with each request. Nothing in this class moves it past 1.
     */
    private int size, limit = 10, offset = 1, pageCount = 0;
    private String keyword = "";

    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("新手学习");
        UIUtils.inflate(R.layout.activity_learner, $parent);
        // Binding must follow the inflate, because the annotated views are looked up in the layout
        // just added to the parent.
        ButterKnife.bind(this);
        //去掉截屏功能
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }


    /**
     * Restarts the list from page 1. The redraw runs after a fixed 1000 ms and does not wait for
     * the response, which calls setData on its own.
     */
    public void update() {
        clearData();
        offset = 1;
        getGuideList(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    //初始化控件
    private void initView() {
        // A single column, so each entry spans the full width.
        GridLayoutManager layoutManage = new GridLayoutManager(mContext, 1);
        layoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.addItemDecoration(new SpaceItemDecoration(0, 0));
        mRevList.setLayoutManager(layoutManage);

        setAdapterData();
    }

    /*
   获取列表
    */
    private void getGuideList(int page) {
        // Sends one request for the given page together with the session value stored under
        // "phpsessid", and shows a wait dialog until a callback closes it. No keyword is sent.
        // Results are appended to mList, so callers wanting a fresh list must call clearData
        // first.
        try {
            showWaitDialog();
            Call<LearnerEntity> call = ServerUtils.getInstance().create(Server.class)
                    .user_guide("UserApi/ctr/sys_output-user_guide", page + "", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<LearnerEntity>() {
                @Override
                public void onResponse(Response<LearnerEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        LearnerEntity data = response.body();

                        // A null body makes this call throw, and the catch below turns that into
                        // the load-failed toast.
                        List<LearnerEntity.GuideListBean> guideList = data.getGuide_list();
                        // An empty or missing list leaves mList, size and the adapter unchanged.
                        if (guideList != null && guideList.size() > 0) {
                            mList.addAll(guideList);
                            size = guideList.size();
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "加载失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    // A failure only closes the dialog; no toast is shown and paging is not
                    // changed.
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterData() {
        mAdapter = new LearnerAdapter(mRevList);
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

        getGuideList(offset);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes mList, which is the list the adapter was last given.
        LearnerEntity.GuideListBean guideListBean = mList.get(position);
        // State 1 becomes 0 and any other value becomes 1. For example, 0 becomes 1, 1 becomes 0
        // and 2 becomes 1. The whole list is then redrawn.
        guideListBean.setState(guideListBean.getState() == 1 ? 0 : 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Discards the loaded entries and refetches page 1. The refresh header closes after a
        // fixed 1000 ms, whether or not the request has finished.
        clearData();
        offset = 1;
        getGuideList(offset);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means loading more never starts, so scrolling to the end never sends a
        // further request.
        return false;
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
     * Opens the screen with no extras; the guide is loaded when the screen starts.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LearnerActivity.class));
    }
}
