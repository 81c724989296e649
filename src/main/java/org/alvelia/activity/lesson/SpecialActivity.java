/*
 * Shows a vertical list of lessons for one category, fetched ten per page and appended to mList,
 * the list the adapter displays. A pull-down refresh clears the list and reloads page 1. A
 * load-more advances offset and fetches the next page after a one-second delay, unless the
 * previous page came back short. Failed requests step offset back through restorePage, and tapping
 * a row opens one of two detail screens, chosen by course type.
 */
package org.alvelia.activity.lesson;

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
import org.alvelia.adapter.LessonManageListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LessonVideoEntity;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 课程管理
 */

public class SpecialActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private LessonManageListAdapter mAdapter;
    private String mCategoryCode;
    private String catalogName;
    /**
     * Holds every page received since the last refresh; the adapter shows this same list, so click
     * positions index straight into it.
     */
    private List<LessonVideoEntity.DataBean> mList = new ArrayList<>();
    /**
     * Item count of the last page received. Load-more stops when it is under 10.
     */
    private int size;
    private int limit = 10;
    /**
     * Page number of the latest request, starting at 1: load-more advances it, refresh resets it,
     * and restorePage steps it back when that page fails.
     */
    private int offset = 1;
    private int pageCount = 0;


    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        mCategoryCode = getIntent().getStringExtra("mCategoryCode");
        catalogName = getIntent().getStringExtra("catalogName");
        mTopTitle.setText(catalogName);
        initView();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();
    }

    public void getCourseDataForAPI(String calogCode, final String offset) {
        LogUtil.logD("mCategoryCode" + calogCode);
        try {
            showWaitDialog();
            // Sends the category code, limit as text and the page number, e.g. (code, "10", "2")
            // for page two.
            Call<LessonVideoEntity> call = ServerUtils.getInstance().create(Server.class).getlessonVideolists(calogCode, limit + "", offset);
            call.enqueue(new Callback<LessonVideoEntity>() {
                @Override
                public void onResponse(Response<LessonVideoEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        LessonVideoEntity lessonVideoResponse = response.body();
                        // A null body or null standby params throws here, before size is set, and
                        // the catch below handles it.
                        CommenUtil.getInstance().setResPath(lessonVideoResponse.getStandbyParams().getNginxPath(), lessonVideoResponse.getStandbyParams().getResUrl());
                        List<LessonVideoEntity.DataBean> courseList = lessonVideoResponse.getData();
                        // A null or empty page leaves mList unchanged and sets size to 0.
                        size = null == courseList ? 0 : courseList.size();
                        if (null != courseList && courseList.size() > 0) {
                            mList.addAll(courseList);
                            mAdapter.setData(mList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        restorePage(offset);
                        ToastUtil.toastShort(mContext, "加载失败");
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure rolls offset back but leaves size as it was, so the next
                    // load-more can retry the same page.
                    dismissWaitDialog();
                    restorePage(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapterData() {
        mAdapter = new LessonManageListAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    /**
     * Needs mAdapter, which setAdapterData creates during addBody, so this must run after addBody.
     */
    @Override
    protected void setListener() {
        mAdapter.setOnRVItemClickListener(this);
        mRefreshLayout.setDelegate(this);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        getCourseDataForAPI(mCategoryCode, offset + "");
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        String courseType = mList.get(position).getCourseType();
        String courseCode = mList.get(position).getCourseCode();
        String courseName = mList.get(position).getCourseName();
        String courseAuthor = mList.get(position).getCourseAuthor();
        String isCharge = mList.get(position).getIsCharge();
        // Course type "0" opens the video detail screen with code, name, author, charge flag and
        // an empty last argument; any other type, null included, opens WebLessonActivity with the
        // code.
        if ("0".equals(courseType)) {
            DetailMoreTypeActivity.startActivity(mContext, courseCode,courseName,courseAuthor,isCharge,"");
        } else {
            WebLessonActivity.startActivity(mContext, courseCode);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request makes the reload replace the rows instead of appending page
        // 1 after them.
        clearData();
        offset = 1;
        getCourseDataForAPI(mCategoryCode, offset + "");
        // The refresh indicator closes after a fixed one second, whether or not the response has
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
        // size is the count from the last successful page: 10 items allow another page, while 4
        // mean the end was reached. Returning false reports that no loading started.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            return false;
        } else {
            // Advanced before the delayed request so that it names the page being fetched;
            // restorePage undoes this if that fetch fails.
            offset++;
            // The load-more indicator closes right after the request is sent, without waiting for
            // its response.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getCourseDataForAPI(mCategoryCode, offset + "");
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
        }
        return true;
    }

    /**
     * Undoes a load-more increment for a failed page. Page 1 is never stepped back, and offset
     * changes only if it still equals the failed page: failed page 3 with offset 3 gives 2, but if
     * a refresh has reset offset to 1, it stays 1.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData() {
        offset = 1;
        if (null != mList && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    public static void startActivity(Context context, String mCategoryCode, String catalogName) {
        Intent intent = new Intent(context, SpecialActivity.class).putExtra("mCategoryCode", mCategoryCode).putExtra("catalogName", catalogName);
        context.startActivity(intent);
    }
}
