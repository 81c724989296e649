/*
 * Shows the user's courses as a paged list in a pull-to-refresh RecyclerView. addBody inflates the
 * shared list layout and sets up the adapter, and processLogic fetches page 1. Successful
 * responses append items to mList and recompute pageCount from the server's total. Pull-down
 * reloads from page 1, pull-up advances offset until pageCount is reached, and rollbackPage undoes
 * the advance when a fetch fails. Tapping an item opens the detail screen with fields taken from
 * that item.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseTitleTopBarRefreshFragmentActivity;
import org.alvelia.R;
import org.alvelia.adapter.PersonalCollectAdapter;
import org.alvelia.api.entity.course.CoursewareVO;
import org.alvelia.api.manager.PersonalApiManager;
import org.alvelia.api.result.GetCollectVideoListResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import rx.Subscriber;

/**
 * 我的课程
 */
public class PersonalLessontActivity extends BaseTitleTopBarRefreshFragmentActivity
        implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private PersonalCollectAdapter mAdapter;
    /**
     * Accumulates items from every loaded page, and onRVItemClick reads from it by position.
     */
    private List<CoursewareVO> mList = new ArrayList<>();

    //分页
    private int limit = 10;
    /**
     * offset is the 1-based number of the last requested page. pageCount is 0 until the first
     * successful response.
     */
    private int offset = 1;
    private int pageCount = 0;

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.layout_base_refresh_list, $parent);
        ButterKnife.bind(this);
        initBaseData();

    }

    @Override
    protected void setListener() {
        // Relies on mAdapter, which setAdapterData creates during addBody.
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }

    private void initBaseData() {
        mTopTitle.setText("我的课程");
        onLeftClick(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();

    }


    private void setAdapterData() {
        mAdapter = new PersonalCollectAdapter(mRevList);
        mRevList.setAdapter(mAdapter);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        getCollectListForAPI(offset);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // After clearData, offset is 1, so this requests the first page.
        clearData();
        getCollectListForAPI(offset);

        //模拟刷新完成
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
        // Incremented only after the check. Returning false tells the layout that no load is in
        // progress.
        if (offset + 1 > pageCount) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            return false;
        } else {
            offset = offset + 1;
            // 加载
            getCollectListForAPI(offset);
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
        }

        return true;
    }

    /**
     * Steps back only if page is above 1 and offset has not moved since the request. For example,
     * page 4 failing while offset is 4 leaves offset at 3; if a refresh has already reset offset
     * to 1, nothing changes.
     */
    private void rollbackPage(int page) {
        if (page > 1 && offset == page) {
            offset = page - 1;
        }
    }

    /**
     * The final parameter is the requested page, kept for the callbacks; inside them the
     * unqualified name refers to it rather than the field.
     */
    private void getCollectListForAPI(final int offset) {
        showWaitDialog();

        PersonalApiManager.getPersonalLessonVideoData(mContext, limit, offset, new Subscriber<GetCollectVideoListResult>() {
            @Override
            public void onCompleted() {
                // Only one of onCompleted and onError is delivered, so both of them dismiss the
                // dialog.
                dismissWaitDialog();
                LogUtil.logD("onCompleted---------");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError---------" + e.getCause());
                dismissWaitDialog();
                rollbackPage(offset);
                ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetCollectVideoListResult result) {
                LogUtil.logD("result:" + result);

                if (result.netCode == 200) {
                    List<CoursewareVO> data = result.getData();
                    standbyParams params = result.getStandbyParams();
                    // Stores the base paths from the response in the shared CommenUtil instance;
                    // this screen passes the resource URL where the learning screen passes the
                    // video URL.
                    CommenUtil.getInstance().setResPath(params.getNginxPath(), params.getResUrl());
                    int count = params.getCount();
                    // Ceiling division: a count of 31 with limit 10 gives 3 remainder 1, so 4
                    // pages.
                    pageCount = count % limit == 0 ? count / limit : count / limit + 1;
                    if (null != data && data.size() > 0) {
                        // Items are appended, so each page follows the earlier ones in the list.
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    } else {
                        LogUtil.logD("Collect data为空");
                    }
                } else {
                    rollbackPage(offset);
                    ToastUtil.toastShort(mContext, ResUtil.getString(R.string.net_busy_please_connection_again));
                }

            }
        });
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position is used directly as an index into mList.
        CoursewareVO coursewareVO = mList.get(position);

        String courseCode = coursewareVO.getCourseCode();
        String courseName = coursewareVO.getCourseName();
        String courseAuthor = coursewareVO.getCourseAuthor();
        String resourceCode = coursewareVO.getResourceCode();
        String isCharge = coursewareVO.getIsCharge();

        DetailMoreTypeActivity.startActivity(mContext, courseCode, courseName, courseAuthor, isCharge, isCharge);


    }

    /**
     * Resets paging to page 1 and notifies the adapter only when items were removed.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, PersonalLessontActivity.class);
        mContext.startActivity(intent);
    }
}
