/*
 * Shows system notices as a paged pull-to-refresh list and opens a notice's detail screen on tap.
 * processLogic loads page 1. Pulling down clears the list and loads page 1 again, and loading more
 * asks for the next page only when the last page was full. offset, size and mList are shared
 * between the refresh handlers and the network callback, which appends each page to mList and
 * hands it to the adapter. FLAG_SECURE keeps the window out of screenshots.
 */
package org.alvelia.activity.home;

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
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.TipsAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.NoticeEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TipsActivity extends BaseTitleTopBarRefreshFragmentActivity
    implements BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

  @BindView(R.id.layout_base_refresh_list_refreshLayout) BGARefreshLayout mRefreshLayout;
  @BindView(R.id.layout_base_refresh_list_data) RecyclerView mRevList;
  private TipsAdapter mAdapter;
  /**
   * This list gathers every page loaded since the last refresh. The adapter is handed this same
   * list, and tapped positions index into it.
   */
  private List<NoticeEntity.NewsListBean> mList = new ArrayList<>();
  private int size;
  private int limit = 10;
  /**
   * offset is the number of the newest page requested, starting at 1, and load-more always asks
   * for offset + 1.
   */
  private int offset = 1, pageCount = 0;

  @Override public void addBody(ViewGroup $parent) {
    mTopTitle.setText("系统公告");
    UIUtils.inflate(R.layout.layout_activity_lecturer, $parent);
    ButterKnife.bind(this);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    onLeftClick(this);
    initView();
  }

  private void initView() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRevList.setLayoutManager(layoutManager);

    setAdapterData();
  }

  /**
   * Fetched notices are appended to mList rather than replacing it. A fresh list needs mList
   * cleared first, as the refresh handler does. A failed page steps the page back.
   */
  private void getnotice(final int page) {
    try {
      showWaitDialog();
      Call<NoticeEntity> call = ServerUtils.getInstance()
          .create(Server.class)
          .getNotice("UserApi/ctr/sys_output-sys_news", page + "", UserInfoDataSave.get(mContext, "phpsessid"));
      call.enqueue(new Callback<NoticeEntity>() {
        @Override public void onResponse(Response<NoticeEntity> response, Retrofit retrofit) {
          try {
            dismissWaitDialog();
            NoticeEntity data= response.body();
            if (data == null) {
              ToastUtil.toastShort(mContext, "加载失败");
              restorePage(page);
              return;
            }
            // Pages are appended in the order their replies arrive, not by page number.
            mList.addAll(data.getNews_list());
            // size is the count of the last page, and load-more compares it with 10.
            size = data.getNews_list().size();
            mAdapter.setData(mList);
          } catch (Exception e) {
            e.printStackTrace();
            restorePage(page);
          }
        }

        @Override public void onFailure(Throwable t) {
          LogUtil.logD("onFailure-----login");
          dismissWaitDialog();
          restorePage(page);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setAdapterData() {
    mAdapter = new TipsAdapter(mRevList);
    mRevList.setAdapter(mAdapter);
  }

  /**
   * mAdapter is created in initView during addBody, so addBody must already have run when this is
   * called.
   */
  @Override protected void setListener() {
    mAdapter.setOnRVItemClickListener(this);
    mRefreshLayout.setDelegate(this);
  }

  @Override protected void processLogic(Bundle savedInstanceState) {
    mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
    getnotice(offset);
  }

  /**
   * position indexes mList directly, so the adapter has to show mList in the same order. The
   * detail screen receives the notice's id under the "news_id" extra.
   */
  @Override public void onRVItemClick(ViewGroup parent, View itemView, int position) {
    NoticeEntity.NewsListBean newsListBean = mList.get(position);
    String id=newsListBean.getNews_id();
    Intent intent =new Intent(this,TipsDetailActivity.class);
    intent.putExtra("news_id",id);
    startActivity(intent);
  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    clearData();
    offset = 1;

    getnotice(offset);
    // The refresh indicator ends after a fixed 1000 ms, whether or not the page 1 request has
    // answered by then.
    ThreadUtil.runInUIThread(new Runnable() {
      @Override public void run() {
        mRefreshLayout.endRefreshing();
      }
    }, 1000);
  }

  /**
   * offset advances only when the next page is requested. Example: after 8 notices load, size is
   * 8, so a toast shows and false is returned. After a full page of 10, page 2 is fetched after
   * 1000 ms.
   */
  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    final int nextOffset = offset + 1;
    if (size < limit) {
      mRefreshLayout.endLoadingMore();
      ToastUtil.toastShort(mContext, "没有最新数据了");
      return false;
    }
    offset = nextOffset;
    // endLoadingMore runs right after the fetch is enqueued, not after its reply.
    ThreadUtil.runInUIThread(new Runnable() {
      @Override public void run() {
        getnotice(nextOffset);

        mRefreshLayout.endLoadingMore();
      }
    }, 1000);

    return true;
  }

  /**
   * offset is stepped back only while it still equals the failed page, so if a refresh has reset
   * offset in the meantime, it is left alone, and offset never drops below 1. Example: with offset
   * 3, a failure on page 3 sets offset to 2, so the next load-more requests page 3 again.
   */
  private void restorePage(int page) {
    if (offset == page && page > 1) {
      offset = page - 1;
    }
  }

  /**
   * Resets offset to 1 and empties mList. The adapter is notified only when something was actually
   * removed.
   */
  private void clearData() {
    offset = 1;
    if (mList != null && mList.size() > 0) {
      mList.clear();
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Launches the notice list from any Context with no extras.
   */
  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, TipsActivity.class));
  }
}
