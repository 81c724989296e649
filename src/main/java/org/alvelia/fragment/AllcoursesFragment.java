/*
 * Shows a paged list of courses for one category code in a refreshable RecyclerView, and opens the
 * course that is tapped. The category comes from the arguments set by newInstance and is read in
 * initView. onResume and pull-to-refresh both clear the list and request page 1, while load-more
 * advances offset and requests the next page after a short delay. Replies are appended to mList
 * and pushed to the adapter. size, offset and mList are shared by these paths, and restorePage
 * steps offset back when a page request fails.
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
import org.alvelia.activity.lesson.WebLessonActivity;
import org.alvelia.adapter.AllcourserListAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.AllcoursesEntity;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AllcoursesFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Assigned by AllcoursesFragment_ViewBinding when ButterKnife.bind runs in initView; both
     * views are null before that.
     */
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Read from the "category" argument in initView and passed to every page request; it is null
     * if that argument is absent.
     */
    private String mCategoryCode;

    private AllcourserListAdapter mAdapter;

    /**
     * 上一次加载的条数
     **/
    private int size;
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
    private List<AllcoursesEntity.DataBean> mList = new ArrayList<AllcoursesEntity.DataBean>();


    public AllcoursesFragment() {

    }

    /**
     * Stores arg under the "category" key that initView reads back; a fragment created any other
     * way has null arguments, and initView then throws.
     */
    public static AllcoursesFragment newInstance(String arg) {
        AllcoursesFragment fragment = new AllcoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(Bundle state) {
        // Binding must follow setContentView because views are looked up in rootView, and
        // setAdapterData needs mDateLv already bound.
        View rootView = setContentView(R.layout.fragment2_category);
        ButterKnife.bind(this, rootView);
        mCategoryCode = getArguments().getString("category");

        LogUtil.logD("mCategoryCodes" + mCategoryCode);

        //底部下拉刷新数据
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // A grid with one span, which lays items out as a single vertical column.
        GridLayoutManager gridLayoutManage = new GridLayoutManager(getContext(), 1);
        gridLayoutManage.setAutoMeasureEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.addItemDecoration(new SpaceItemDecoration(0, 18));
        mDateLv.setLayoutManager(gridLayoutManage);
        setAdapterData();
    }


    private void setAdapterData() {
        mAdapter = new AllcourserListAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        // Taps come back to onRVItemClick with the adapter position, which is used as an index
        // into mList.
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
        if (TextUtils.isEmpty(mCategoryCode)) {

        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    /**
     * Appends the page to mList without clearing it, so callers reset the list first when they
     * load page 1. offset is a 1-based page number, and limit is sent as the page size. Any
     * exception inside onResponse, such as one from a null body, ends handling without touching
     * the list and steps the page back.
     */
    public void getCourseDataFor(String mCategoryCode, final String offset) {
        LogUtil.logD("mCategoryCode" + mCategoryCode);
        try {
            showWaitDialog();
            Call<AllcoursesEntity> call = ServerUtils.getInstance().create(Server.class).getlecturercourse(mCategoryCode, "" + limit, offset);
            call.enqueue(new Callback<AllcoursesEntity>() {
                @Override
                public void onResponse(Response<AllcoursesEntity> response, Retrofit retrofit) {
                    try {
                        AllcoursesFragment.this.dismissWaitDialog();
                        AllcoursesEntity allCoursesResponse = response.body();
                        // Resource paths from standbyParams are stored in the CommenUtil singleton
                        // on every reply, before the list is read, so a reply without
                        // standbyParams never reaches the list.
                        CommenUtil.getInstance().setResPath(allCoursesResponse.getStandbyParams().getNginxPath(), allCoursesResponse.getStandbyParams().getResUrl());
                        List<AllcoursesEntity.DataBean> list = allCoursesResponse.getData();
                        // An empty or null page leaves mList unchanged and sets size to 0.
                        // size records the length of the last page, and load-more uses it to
                        // decide whether more pages exist.
                        size = list == null ? 0 : list.size();
                        if (list != null && list.size() > 0) {
                            // Pages are added at the end, so with limit 10 and two full earlier
                            // pages, the third page fills indexes 20 to 29.
                            mList.addAll(list);
                            mAdapter.setData(mList);
                        }
                    } catch (Exception e) {
                        restorePage(offset);
                    }
                }


                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                    // offset here is this request's captured page string, not the field, so the
                    // rollback compares it with whatever the field holds now.
                    restorePage(offset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        String courseType = mList.get(position).getCourseType();
        String courseCode = mList.get(position).getCourseCode();
        String courseName = mList.get(position).getCourseName();
        String courseAuthor = mList.get(position).getCourseAuthor();
        String isCharge = mList.get(position).getIsCharge();
        // A courseType of "0" opens DetailMoreTypeActivity; any other value, null included, opens
        // WebLessonActivity with only the course code.
        if ("0".equals(courseType)) {
            DetailMoreTypeActivity.startActivity(getActivity(), courseCode, courseName, courseAuthor, isCharge, isCharge);
        } else {
            WebLessonActivity.startActivity(getActivity(), courseCode);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the request means the page-1 reply is appended to an empty list rather
        // than to the old pages.
        clearData();
        offset = 1;
        getCourseDataFor(mCategoryCode, "" + offset);
        // The refresh header closes after a fixed 1000 ms, whether or not the page-1 reply has
        // arrived.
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
        // limit is the page size sent to the server.
        if (size < limit) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            return false;
        }

        // offset advances before the request is sent, so restorePage can step it back if that
        // request fails.
        offset = nextOffset;
        // 延迟加载下一页数据，然后结束加载更多
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The fetch runs after a 500 ms delay, and the footer is closed as soon as the
                // request is enqueued, not when the reply arrives.
                getCourseDataFor(mCategoryCode, "" + nextOffset);
                mRefreshLayout.endLoadingMore();
            }
        }, 500);

        return true;
    }

    /**
     * Steps offset back one page only when page is above 1 and offset still equals it. For
     * example, if page "3" fails while offset is 3, offset becomes 2 and the next load-more asks
     * for 3 again; if a refresh has already reset offset to 1, it stays 1.
     */
    private void restorePage(String page) {
        int requested = Integer.parseInt(page);
        if (requested > 1 && offset == requested) {
            offset = requested - 1;
        }
    }

    /**
     * Resets paging to page 1 and empties mList, notifying the adapter only when there was
     * something to remove; size keeps its last value.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume discards loaded pages and fetches page 1 again, so returning to this
        // fragment shows only the first page.
        clearData();
        getCourseDataFor(mCategoryCode, "" + offset);

    }
}
