/*
 * Shows course search results as a vertical list with pull-to-refresh and paging. The search term
 * comes from the intent or from the keyboard search action. Each new search saves the term to a
 * history kept in SharedPreferences, clears the list, resets to page 1 and requests that page.
 * Load more raises the page number until it reaches pageCount, which is computed from the total
 * count the server returns. A failed page request moves the page number back. Tapping an item
 * opens the course detail screen with that course's fields.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseTitleTopBarRefreshFragmentActivity;
import org.alvelia.R;
import org.alvelia.adapter.PersonalCourseAdapter;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.manager.LoginApiManager;
import org.alvelia.api.result.GetCourseListResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.video.gsy.DetailMoreTypeActivity;

import rx.Subscriber;

/**
 * 搜索课程列表
 */
public class SearchCourseActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.activity_search_course_list_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.activity_search_course_list_data)
    RecyclerView mRevList;
    @BindView(R.id.activity_search_course_list_edit)
    EditText mEdtSearch;
    @BindView(R.id.activity_search_course_list_tv_cancel)
    TextView mTvCancel;

    private PersonalCourseAdapter mAdapter;
    /**
     * Results of every page loaded since the last clear, in load order; item taps index into this
     * list.
     */
    private List<CourseVO> mList = new ArrayList<>();
    private String searchData;
    /**
     * Page size sent with each request and used to derive pageCount.
     */
    private int limit = 10;
    /**
     * 1-based number of the last requested page, not an item offset.
     */
    private int offset = 1;
    /**
     * Total pages from the last response. It stays 0 until a response arrives, so load more before
     * that reports no more data.
     */
    private int pageCount = 0;

    @Override
    public void addBody(ViewGroup bodyView) {
        UIUtils.inflate(R.layout.activity_search_course_list, bodyView);
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        //设置标题
        mTopTitle.setText(ResUtil.getString(R.string.all_learn_course));
        //设置返回键
        onLeftClick(this);
        //获取传递过来的值
        getIntentData();
        //设置recyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevList.setLayoutManager(layoutManager);
        //设置适配器
        setAdapterData();
    }

    /**
     * 获取传递过来的值
     */
    private void getIntentData(){
        searchData = getIntent().getStringExtra("searchData");
        // A passed-in term is also shown in the box, so a later keyboard search reads it from
        // there.
        if(!TextUtils.isEmpty(searchData)){
            mEdtSearch.setText(searchData);
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapterData() {
        mAdapter = new PersonalCourseAdapter(mRevList);
        mRevList.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // mAdapter is created in addBody through setAdapterData; this line needs it, so it has to
        // run after that.
        mAdapter.setOnRVItemClickListener(this);
        //编辑框的事件监听
        mEdtSearch.setOnEditorActionListener(new OnEditorSearchActionListener());
    }

    /**
     * 逻辑处理
     * @param savedInstanceState
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first request uses searchData from the intent, which is null when no term was
        // passed.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        //获取搜索列表数据
        getSearchCourseListForAPI(offset, searchData);
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //清空数据
        clearData();
        //获取搜索列表数据
        getSearchCourseListForAPI(offset, searchData);
        //1秒后结束刷新
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The refresh indicator is closed after one second whatever happens to the
                // request; the request itself is not awaited.
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean isLoadingMore = true;
        // Example: with pageCount 3, offset 2 becomes 3 and page 3 is requested. At offset 3, 4 >
        // 3, so the footer closes, a toast shows and false is returned.
        if (offset + 1 > pageCount) {
            mRefreshLayout.endLoadingMore();
            ToastUtil.toastShort(mContext, "没有最新数据了");
            isLoadingMore = false;
        } else {
            offset++;
            //获取搜索列表数据
            getSearchCourseListForAPI(offset, searchData);
            //1秒后结束加载更多
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.endLoadingMore();
                }
            }, 1000);
            isLoadingMore = true;
        }

        return isLoadingMore;
    }

    /**
     * 获取搜索列表数据
     * @param offset
     * @param search
     */
    private void getSearchCourseListForAPI(int offset, String search) {
        // Records the page this call asked for, so the callbacks can tell whether offset has moved
        // since.
        final int requestOffset = offset;
        showWaitDialog();
        LoginApiManager.getHomeSearchData(limit, offset, search, new Subscriber<GetCourseListResult>() {
            @Override
            public void onCompleted() {
                // The wait dialog closes here on success and in onError on failure; onNext does
                // not close it.
                dismissWaitDialog();
                LogUtil.logD("onCompleted---------");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError---------" + e.getCause());
                dismissWaitDialog();
                // Only a failed load-more page is undone, and only if offset still points at it.
                // Example: page 3 fails while offset is 3, so offset returns to 2 and the next
                // load more asks for page 3 again. A failed page 1 is left as is.
                if (requestOffset > 1 && requestOffset == SearchCourseActivity.this.offset) {
                    SearchCourseActivity.this.offset--;
                }
                ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetCourseListResult result) {
                LogUtil.logD("result:" + result);
                if (result.netCode == 200) {
                    List<CourseVO> data = result.getData();
                    standbyParams standbyParams = result.getStandbyParams();
                    int count = standbyParams.getCount();
                    // Rounds up: a count of 25 with limit 10 gives 3 pages, 20 gives 2, and 0
                    // gives 0.
                    pageCount = count % limit == 0 ? count / limit : (count / limit + 1);
                    if (data != null && data.size() > 0) {
                        // The new page is appended to the accumulated list, and the whole list is
                        // handed to the adapter; an empty page is only logged.
                        mList.addAll(data);
                        mAdapter.setData(mList);
                    } else {
                        LogUtil.logD("CourseVO data为空");
                    }
                } else {
                    // A non-200 code moves the page back in the same way as a network error.
                    if (requestOffset > 1 && requestOffset == SearchCourseActivity.this.offset) {
                        SearchCourseActivity.this.offset--;
                    }
                    ToastUtil.toastShort(mContext, ResUtil.getString(R.string.net_busy_please_connection_again));
                }
            }
        });
    }

    /**
     * 点击事件
     * @param parent
     * @param itemView
     * @param position
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position is used as an index into mList, the list the adapter was last given.
        CourseVO courseVO = mList.get(position);
        String courseCode = courseVO.getCourseCode();
        String courseName = courseVO.getCourseName();
        String courseAuthor = courseVO.getCourseAuthor();
        String isCharge = courseVO.getIsCharge();
        DetailMoreTypeActivity.startActivity(mContext, courseCode, courseName, courseAuthor, isCharge, isCharge);
    }

    /**
     * 每次进行搜索，清空list中数据
     */
    class OnEditorSearchActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the action. Search runs the query, go is consumed without
            // searching, and any other action is passed on to default handling.
            boolean isSearch = true;
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    enterToSearch();
                    break;
                case EditorInfo.IME_ACTION_GO:
                    break;
                default:
                    isSearch = false;
                    break;
            }
            return isSearch;
        }
    }

    /**
     * 进行搜索操作
     */
    private void enterToSearch() {
        //保存搜索历史
        saveSearchHistory();
        //进行搜索操作
        searchData = mEdtSearch.getText().toString().trim();

        // By this point the term is saved to history and stored in searchData. The keyboard is
        // hidden only while the input method is active. The list is then cleared, which sets
        // offset to 1 before page 1 is requested.
        InputMethodManager im = (InputMethodManager) mEdtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            //隐藏软键盘
            im.hideSoftInputFromWindow(mEdtSearch.getApplicationWindowToken(), 0);
        }
        //清空数据
        clearData();
        //获取搜索列表数据
        getSearchCourseListForAPI(offset, searchData);
    }

    /**
     *  保存搜索输入；同一个历史记录存在一条，且总在第一条
     */
    private void saveSearchHistory() {
        // History is touched only for a non-blank trimmed term.
        String text = mEdtSearch.getText().toString().trim();
        //保存历史信息
        if (text.length() >= 1) {
            //读取搜索历史
            SharedPreferences sp = getSharedPreferences("search_history", MODE_PRIVATE | MODE_MULTI_PROCESS);
            // History is one string under the key "search_history" in the private preferences file
            // of the same name, with each entry followed by a comma.
            String tmpHistory = sp.getString("search_history", "");
            // split drops trailing empty pieces, so "b,a," yields b and a.
            String[] tmpHistoryAgg = tmpHistory.split(",");
            ArrayList<String> history = new ArrayList<>(Arrays.asList(tmpHistoryAgg));
            if (history.size() > 0) {
                //去重，并且增加一条纪录
                for (int i = 0; i < history.size(); i++) {
                    if (text.equals(history.get(i))) {
                        history.remove(i);
                        break;
                    }
                }
                history.add(0, text);
            }

            StringBuilder tmpHistoryBuilder = new StringBuilder();
            if (history.size() > 0) {
                for (int i = 0; i < history.size(); i++) {
                    tmpHistoryBuilder.append(history.get(i) + ",");
                }
                tmpHistory = tmpHistoryBuilder.toString();
                // commit writes synchronously before returning.
                sp.edit().putString("search_history", tmpHistory).commit();
            } else {
                //add new one
                tmpHistory = text + ",";
                sp.edit().putString("search_history", tmpHistory).commit();
            }
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // The page number resets to 1 even when the list is already empty; the adapter is notified
        // only when something was removed.
        offset = 1;
        if (null != mList && mList.size() > 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the term under "searchData", the key that getIntentData reads.
     */
    public static void startActivity(Context context, String search) {
        Intent intent = new Intent(context, SearchCourseActivity.class);
        intent.putExtra("searchData", search);
        context.startActivity(intent);
    }
}
