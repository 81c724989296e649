/*
 * Lists the courses of one course type as a paged list with pull-to-refresh. The courseType intent
 * extra chooses the title and is sent with every page request. Replies are appended to mList for
 * the adapter. offset and size are shared by the callbacks: refresh clears the rows and restarts
 * at page 1, load-more advances only after a full page, and restorePage steps offset back when a
 * request fails. Tapping a row opens either a video detail screen or a web lesson screen,
 * depending on that row's course type.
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
import retrofit.Response;
import retrofit.Retrofit;

public class MoreLessonActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener
        , BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mRevList;

    private LessonManageListAdapter mAdapter;
    private List<LessonVideoEntity.DataBean> mList = new ArrayList<>();
    /**
     * Row count of the last reply, tested against limit by load-more. It starts at 0, so no page
     * is added until a reply has arrived.
     */
    private int size;
    private int limit = 10;
    private int offset = 1;
    private int pageCount = 0;
    private String catalogName;
    /**
     * Read from the intent in addBody, then sent on every request as the catalog code.
     */
    private String courseType;

    @Override
    public void addBody(ViewGroup parent) {

        UIUtils.inflate(R.layout.layout_activity_lecturer, parent);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        courseType = getIntent().getStringExtra("courseType");

        // equals is called on the extra, so the extra must be present. "0" gives the free-course
        // title, and any other value gives the premium-course title.
        if (courseType.equals("0")) {
            mTopTitle.setText("免费课程");
        } else {
            mTopTitle.setText("精品课程");
        }

        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.setLayoutManager(layoutManager);
        setAdapterData();
    }

    /**
     * calogCode receives courseType, and offset is the page number as a string. The reply first
     * sets resource paths from getStandbyParams(). If that throws, the catch takes it, no rows
     * are appended and the page steps back.
     */
    public void getCourseDataForAPI(String calogCode, final String offset) {

        LogUtil.logD("courseType"+calogCode);
        try {
            showWaitDialog();

            Call<LessonVideoEntity> call =
                    ServerUtils.getInstance().create(Server.class)
                            .getsupremeCourse(calogCode, limit + "", offset);
            call.enqueue(new retrofit.Callback<LessonVideoEntity>() {
                @Override
                public void onResponse(Response<LessonVideoEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();

                        LessonVideoEntity lessonVideoResponse = response.body();

                        CommenUtil.getInstance().setResPath(lessonVideoResponse.getStandbyParams().getNginxPath(),
                                lessonVideoResponse.getStandbyParams().getResUrl());

                        List<LessonVideoEntity.DataBean> courseList = lessonVideoResponse.getData();
                        // A null data list counts as 0 rows, so the next load-more pull stops.
                        size = courseList == null ? 0 : courseList.size();
                        if (courseList != null && courseList.size() > 0) {
                            mList.addAll(courseList);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // offset here is the String parameter, which shadows the field.
                        // restorePage parses it and compares it with the field.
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


    private void setAdapterData() {
        mAdapter = new LessonManageListAdapter(mRevList);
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

        // The offset field is 1 at this point, so this sends "1".
        getCourseDataForAPI(courseType, offset + "");
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The row's own course type picks the target. "0" opens DetailMoreTypeActivity with code,
        // name, author, charge flag and an empty last argument. Any other value opens
        // WebLessonActivity with the code only.
        String linkType = mList.get(position).getCourseType();
        mList.get(position).getLinkAddress();
        String code = mList.get(position).getCourseCode();
        String name = mList.get(position).getCourseName();
        String author = mList.get(position).getCourseAuthor();
        String charge = mList.get(position).getIsCharge();

        if ("0".equals(linkType)) {
            DetailMoreTypeActivity.startActivity(mContext, code, name, author, charge, "");
        } else {
            WebLessonActivity.startActivity(mContext, code);
        }

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // clearData resets offset as well, so page 1 is requested into an empty list.
        clearData();
        offset = 1;
        getCourseDataForAPI(courseType, offset + "");
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Closes the header after a fixed 1000 ms, whether or not the reply has arrived.
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    /**
     * Stops when the last page had fewer than 10 rows. For example, pages of 10, 10 and
     * 7 rows mean a fourth page is never requested. Otherwise the next page is requested after
     * 1000 ms.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean canLoadMore = true;
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            canLoadMore = false;
            ToastUtil.toastShort(mContext, "没有最新数据了");
        } else {
            // offset moves forward now, but the runnable reads the field when it fires 1000 ms
            // later. If a refresh runs within that second, the runnable requests the page the
            // refresh set.
            offset++;
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    getCourseDataForAPI(courseType, offset + "");
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
        }

        return canLoadMore;
    }

    /**
     * For example, a request for "3" that fails while offset is still 3 sets offset back to 2. A
     * failure on "1", or one that arrives after a refresh changed offset, leaves offset as it is.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the course type into the intent as the courseType string extra, which addBody reads.
     */
    public static void startActivity(Context context, String courseType) {
        context.startActivity(new Intent(context, MoreLessonActivity.class).putExtra("courseType", courseType));
    }



}
