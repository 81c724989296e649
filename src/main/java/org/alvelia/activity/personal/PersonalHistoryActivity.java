/*
 * Shows a paged list of the user's saved courseware in a pull-to-refresh RecyclerView and opens a
 * course's detail screen on tap. getCollectListForAPI fetches pages with a fixed page size and a
 * 1-based page number held in offset. Each successful reply appends to mList and recomputes
 * pageCount from the server's total. Pull-down resets offset and the list, then fetches page 1;
 * pull-up advances offset while pages remain. A failed fetch steps offset back so that the same
 * page is requested again.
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
 * 历史记录
 */
public class PersonalHistoryActivity extends BaseTitleTopBarRefreshFragmentActivity implements BGAOnRVItemClickListener,BGARefreshLayout.BGARefreshLayoutDelegate{
	@BindView(R.id.layout_base_refresh_list_data)
	RecyclerView mRevList;
	@BindView(R.id.layout_base_refresh_list_refreshLayout)
	BGARefreshLayout mRefreshLayout;
	
	private PersonalCollectAdapter mAdapter;
	private List<CoursewareVO> mList = new ArrayList<>();
	
	/**
	 * Page size, the 1-based index of the last requested page, and the total page count from the
	 * last reply. pageCount stays 0 until a reply arrives, so loading more is refused before the
	 * first page lands.
	 */
	private int limit = 10;
	private int offset = 1;
	private int pageCount = 0;
	
	@Override
	public void addBody(ViewGroup $parent) {
		UIUtils.inflate(R.layout.layout_base_refresh_list,$parent);
		ButterKnife.bind(this);
		initBaseData();
	}

	private void initBaseData() {
		mTopTitle.setText(ResUtil.getString(R.string.personal_collect));
		onLeftClick(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRevList.setLayoutManager(layoutManager);
		setAdapterData();
	}
	
	private void setAdapterData(){
		mAdapter = new PersonalCollectAdapter(mRevList);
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
		getCollectListForAPI(offset);
	}
	
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		clearData();
		getCollectListForAPI(offset);
		ThreadUtil.runInUIThread(new Runnable() {
			
			@Override
			public void run() {
				mRefreshLayout.endRefreshing();
			}
		}, 1000);
	}
	
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// With count 25 and limit 10, pageCount is 3, so after page 3 this shows a toast and
		// returns false to end the load-more state.
		if (offset + 1 > pageCount) {
			mRefreshLayout.endLoadingMore();
			ToastUtil.toastShort(mContext, "没有最新数据了");
			return false;
		}
		offset++;
		getCollectListForAPI(offset);
		ThreadUtil.runInUIThread(new Runnable() {
			
			@Override
			public void run() {
				mRefreshLayout.endLoadingMore();
			}
		}, 1000);
		return true;
	}
	
	private void getCollectListForAPI(final int offset){
		showWaitDialog();
		PersonalApiManager.getPersonalCollectVideoData(mContext, limit, offset, new Subscriber<GetCollectVideoListResult>() {

			@Override
			public void onCompleted() {
				dismissWaitDialog();
				LogUtil.logD("onCompleted---------");
			}

			@Override
			public void onError(Throwable e) {
				LogUtil.logD("onError---------"+e.getCause());
				dismissWaitDialog();
				// Roll back the page counter only for a page beyond the first that is still the
				// latest request, so a later pull-down or load-more is not undone; the next
				// load-more retries this page.
				if (offset > 1 && PersonalHistoryActivity.this.offset == offset) {
					PersonalHistoryActivity.this.offset = offset - 1;
				}
				ToastUtil.toastShort(mContext, ResUtil.getString(R.string.please_check_net_connection));
			}

			@Override
			public void onNext(GetCollectVideoListResult result) {
				LogUtil.logD("result:"+result);
				if (result.netCode == 200) {
					List<CoursewareVO> data = result.getData();
					standbyParams params = result.getStandbyParams();
					CommenUtil.getInstance().setResPath(params.getNginxPath(), params.getResUrl());
					int count = params.getCount();
					// Ceiling division: count 25 with limit 10 gives 2 full pages plus one partial
					// page, so 3; count 20 gives 2.
					pageCount = count % limit == 0 ? count / limit : count / limit + 1;
					if (data != null && data.size() > 0) {
						// Pages accumulate in mList and the adapter is handed the whole list each
						// time; an empty page changes only pageCount.
						mList.addAll(data);
						mAdapter.setData(mList);
					} else {
						LogUtil.logD("Collect data为空");
					}
				} else {
					// Same rollback as in onError, here for a reply with a non-200 code.
					if (offset > 1 && PersonalHistoryActivity.this.offset == offset) {
						PersonalHistoryActivity.this.offset = offset - 1;
					}
					ToastUtil.toastShort(mContext, ResUtil.getString(R.string.net_busy_please_connection_again));
				}
			}
		});
	}

	@Override
	public void onRVItemClick(ViewGroup parent, View itemView, int position) {
		CoursewareVO coursewareVO = mList.get(position);
		String courseCode = coursewareVO.getCourseCode();
		String courseName = coursewareVO.getCourseName();
		String courseAuthor = coursewareVO.getCourseAuthor();
		coursewareVO.getResourceCode();
		String isCharge = coursewareVO.getIsCharge();
		DetailMoreTypeActivity.startActivity(mContext, courseCode, courseName, courseAuthor, isCharge, isCharge);
	}

	/**
	 * Resets to page 1 and empties the list; the adapter is notified only when there was something
	 * to remove.
	 */
	private void clearData(){
		offset = 1;
		if (mList != null && mList.size() > 0) {
			mList.clear();
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 跳转到 {@link PersonalHistoryActivity}
	 * @param context
	 */
	public static void startActivity(Context context){
		context.startActivity(new Intent(context, PersonalHistoryActivity.class));
	}
}
