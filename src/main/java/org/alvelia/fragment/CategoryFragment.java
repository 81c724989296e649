/*
 * Shows a paged list of courses for one category whose code and level come from the fragment
 * arguments. The first time the fragment is visible it requests page 1, but only if a category
 * code is set. The subscriber appends each returned page to mList, hands the whole list to the
 * adapter and computes pageCount from the total count. Pull-to-refresh clears the list and
 * requests page 1; load more advances offset while a next page exists. Failures step offset back
 * through restorePage. Tapping a row opens DetailMoreTypeActivity for that course.
 */
package org.alvelia.fragment;

import android.os.Bundle;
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
import org.alvelia.adapter.CourseAdapter;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.manager.CourseApiManager;
import org.alvelia.api.result.GetCourseWareListResult;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import rx.Subscriber;

public class CategoryFragment extends BaseNoTitleBarFragment implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.layout_base_refresh_list_data)
    RecyclerView mDateLv;
    @BindView(R.id.layout_base_refresh_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private final int FIRST_FRAGMENT = 0;

    /**
     * 1-based number of the page last requested. Load more raises it before the request, and
     * restorePage lowers it if that request fails.
     */
    private int offset = 1;
    /**
     * Total number of pages. It stays 0 until the first successful response, so load more stops
     * before then, because offset + 1 = 2 > 0.
     */
    private int pageCount = 0;
    private int limit = 10;
    private String search = "";
    private CourseAdapter mAdapter;
    /**
     * Rows from all pages in order. onRVItemClick indexes it with the adapter position, which
     * matches because the adapter is given this same list.
     */
    private List<CourseVO> mList = new ArrayList<>();
    private String mCategoryCode;
    private String mCategoryLevel;

    /**
     * Stores the code and level under "category" and "catelogLevel", the keys that initView reads
     * back from the arguments.
     */
    public static CategoryFragment newInstance(String arg, String level) {

        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", arg);
        bundle.putString("catelogLevel", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.layout_base_refresh_list);
        ButterKnife.bind(this, view);
        mCategoryCode = getArguments().getString("category");
        mCategoryLevel = getArguments().getString("catelogLevel");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDateLv.setLayoutManager(layoutManager);
        setAdapterData();
    }

    /**
     * 设置适配器
     */
    private void setAdapterData() {
        mAdapter = new CourseAdapter(mDateLv);
        mDateLv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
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
        // With a null or empty category code, no request is made and the list stays empty.
        if(!TextUtils.isEmpty(mCategoryCode)){
        showWaitDialog();
        getCourseDataForAPI(offset,mCategoryCode,mCategoryLevel);
        }
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    /**
     * 获取网络数据
     *
     * @param offset
     */
    private void getCourseDataForAPI(final int offset,String calogCode,String level) {

        showWaitDialog();

        // Requests limit items for page offset within the given category code and level. The
        // subscriber either gets onNext followed by onCompleted, or gets onError alone.
        CourseApiManager.getCourseWareList(limit, offset,calogCode,level, new Subscriber<GetCourseWareListResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                restorePage(offset);
                // A network error dismisses the dialog, steps the page back and shows a connection
                // message. The list is left unchanged.
                ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetCourseWareListResult data) {
                LogUtil.logD("onNext---------");
                dismissWaitDialog();
                // Only netCode 200 counts as success. Any other code shows a failure toast, steps
                // the page back and leaves the list unchanged.
                if (data.netCode == 200) {
                    GetCourseWareListResult.GetCourseWareData getCourseWareData = data.getData();
                    int count = data.getStandbyParams().getCount();
                    // Rounds up to whole pages. Example: count 25 with limit 10 gives 25 % 10 = 5,
                    // so 2 + 1 = 3 pages; count 20 gives exactly 2. pageCount is updated even when
                    // the course list is empty.
                    pageCount = count % limit == 0 ? count / limit : count / limit + 1;

                    if (getCourseWareData != null) {
                        List<CourseVO> course_list = getCourseWareData.getCourseList();

                        if (null != course_list && course_list.size() > 0) {
                            mList.addAll(course_list);
                            mAdapter.setData(mList);
                        }
                    }
                } else {
                    restorePage(offset);
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }


    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        // The position maps straight into mList, whose order matches the adapter's data.
        CourseVO course_vo = mList.get(i);

        String courseCode = course_vo.getCourseCode();
        String courseName = course_vo.getCourseName();
        String courseAuthor = course_vo.getCourseAuthor();
        String isCharge = course_vo.getIsCharge();

        DetailMoreTypeActivity.startActivity(getActivity(), courseCode, courseName,  courseAuthor,isCharge,isCharge);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // clearData sets offset to 1, so this requests page 1. The indicator closes after a fixed
        // 1000 ms, regardless of when the response arrives.
        clearData();
        getCourseDataForAPI(offset,mCategoryCode,mCategoryLevel);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean b;
        // The page advances only when the next page exists. Example: with pageCount 3, a load at
        // offset 3 stops and offset stays 3.
        if (offset + 1 > pageCount) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(getActivity(), "没有最新数据了");
            b = false;
        } else {
            // The page is raised before the request so that the callbacks receive the new page
            // number and restorePage can undo it on failure.
            offset++;
            getCourseDataForAPI(offset,mCategoryCode,mCategoryLevel);
            // The loading-more view is closed after 1000 ms, independent of the response.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            b = true;
        }
        return b;
    }

    /**
     * Steps back only if offset still equals the failed page. Example: page 3 fails while offset
     * is 3, so offset becomes 2 and the next load more retries page 3. If a refresh has meanwhile
     * set offset to 1, it is left at 1. Page 1 is never lowered.
     */
    private void restorePage(int page) {
        if (offset == page && page > 1) {
            offset = page - 1;
        }
    }

    /**
     * Resets the page to 1, and empties the list and notifies the adapter only when rows exist.
     */
    private void clearData() {
        offset = 1;
        if (mList != null && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


}
