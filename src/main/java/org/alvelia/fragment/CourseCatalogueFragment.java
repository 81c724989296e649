/*
 * Shows a course's chapters and their videos in an expandable list, and picks which video the host
 * DetailMoreTypeActivity should play. On first visibility it fetches the chapters through
 * CourseApiManager, stores the video base path in CommenUtil and appends the chapters to list. It
 * then selects either the video whose resource code matches resCode or the first video of the
 * first chapter. Every selection, from that load or from a child tap, goes through
 * setPlayVideoData, which highlights the item, updates the activity's hint views and hands a
 * Bundle to the catalog listener. Pull-to-refresh clears and reloads; load-more is refused.
 */
package org.alvelia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.alvelia.BaseNoTitleBarFragment;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.adapter.CourseCatalogExpanableAdapter;
import org.alvelia.api.entity.course.CoursewareVO;
import org.alvelia.api.manager.CourseApiManager;
import org.alvelia.api.result.GetChapterVideoListResult;
import org.alvelia.api.result.standbyParams;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ThreadUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.video.gsy.DetailMoreTypeActivity;
import org.alvelia.video.gsy.SampleVideo;

import rx.Subscriber;

public class CourseCatalogueFragment extends BaseNoTitleBarFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ExpandableListView.OnChildClickListener {

    @BindView(R.id.fragment_catalog_refresh_explistview_refreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_catalog_refresh_explistview_data)
    ExpandableListView mDataLv;
    @BindView(R.id.fragment_catalog_refresh_explistview_ly)
    LinearLayout mLyMain;
    private CourseCatalogExpanableAdapter mAdapter;
    private int offset = 1;
    private int pageCount = 0;
    private int limit = 10;
    private String search = "";
    /**
     * Course code from the "fragment_index" argument, sent as the key of the chapter-list request.
     */
    private String courseCode;
    private List<CoursewareVO> list;
    /**
     * Receives the play Bundle built by setPlayVideoData. When it is null, selection still updates
     * the list and the hint views.
     */
    private onClickVideoCatalogListener mOnClickVideoCatalogListener;
    private onClickNextVideoListener mOnClickNextVideoListener;
    /**
     * Sent as "type" in every play bundle; nothing shown changes it from 0.
     */
    private int videoType = 0;
    /**
     * Resource code of the video to select after loading; when it is empty, the first chapter's
     * first video is chosen.
     */
    private String resCode = "";
    private int videoPosition;
    private DetailMoreTypeActivity detailMoreTypeActivity;
    /**
     * Id from the response's standby params, passed as "profId" in play bundles; null until the
     * first successful load.
     */
    private String profId;

    public onClickVideoCatalogListener getmOnClickVideoCatalogListener() {
        return mOnClickVideoCatalogListener;
    }

    public void setmOnClickVideoCatalogListener(onClickVideoCatalogListener mOnClickVideoCatalogListener) {
        this.mOnClickVideoCatalogListener = mOnClickVideoCatalogListener;
    }

    public onClickNextVideoListener getmOnClickNextVideoListener() {
        return mOnClickNextVideoListener;
    }

    public void setmOnClickNextVideoListener(onClickNextVideoListener mOnClickNextVideoListener) {
        this.mOnClickNextVideoListener = mOnClickNextVideoListener;
    }

    /**
     * index is stored under "fragment_index" and read back as courseCode; arg becomes resCode.
     */
    public static CourseCatalogueFragment newInstance(String index, String arg) {
        CourseCatalogueFragment mFragment = new CourseCatalogueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_index", index);
        bundle.putString("resCode", arg);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public CourseCatalogueFragment() {
        list = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = setContentView(R.layout.fragment_catalog_refresh_explistview);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        courseCode = bundle.getString("fragment_index");
        resCode = bundle.getString("resCode");
        // The host must be a DetailMoreTypeActivity or this cast throws; its player and hint
        // setters are used here and in setPlayVideoData.
        detailMoreTypeActivity = (DetailMoreTypeActivity) getActivity();
        // Installs a listener that ignores the player's next-video callback.
        detailMoreTypeActivity.detailPlayer.setOnmSampleVideoCilckNextListener(new SampleVideo.onSampleVideoCilckNextListener() {
            @Override
            public void onSamleClickVideo(int type) {

            }
        });
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshScaleDelegate(new BGARefreshLayout.BGARefreshScaleDelegate() {
            @Override
            public void onRefreshScaleChanged(float scale, int moveYDistance) {

            }
        });
        mDataLv.setOnChildClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        mAdapter = new CourseCatalogExpanableAdapter(getActivity(), list);
        mDataLv.setAdapter(mAdapter);
        mDataLv.setGroupIndicator(null);
        // Expands only the groups already in list when this runs; groups loaded later are expanded
        // one at a time by setPlayVideoData.
        for (int i = 0; i < list.size(); i++) {
            mDataLv.expandGroup(i);
        }

        mDataLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse behaviour on group taps.
                return false;

            }
        });
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        list.get(groupPosition).getVideoList().get(childPosition).getResourceName();
        videoPosition = childPosition;
        // A tapped child goes through the same selection path as the automatic choice after
        // loading.
        setPlayVideoData(groupPosition, childPosition, detailMoreTypeActivity, profId);
        // Returning false lets ExpandableListView carry on with its own click handling.
        return false;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Loads once on first visibility; later reloads come only from pull-to-refresh.
        getVideoDataForAPI(courseCode);
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }

    private void getFreeVideoDataForAPI(String calogCode) {

    }

    /**
     * 视频目录的查看
     */
    private void getVideoDataForAPI(final String courseCode) {
        showWaitDialog();
        // Results arrive at this Subscriber. onNext, onCompleted and onError each dismiss the wait
        // dialog, so whichever runs ends it.
        CourseApiManager.getCourseChapterVideoList(courseCode, new Subscriber<GetChapterVideoListResult>() {
            @Override
            public void onCompleted() {
                LogUtil.logD("onCompleted");
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.logD("onError" + e.getMessage());
                dismissWaitDialog();
                ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.please_check_net_connection));
            }

            @Override
            public void onNext(GetChapterVideoListResult getChapterVideoListResult) {
                LogUtil.logD("onNext---------" + "courseCode" + courseCode);
                dismissWaitDialog();
                // Only netCode 200 is processed; any other code shows a failure toast and leaves
                // list untouched.
                if (getChapterVideoListResult.netCode == 200) {
                    List<CoursewareVO> chapterList = getChapterVideoListResult.getData();
                    standbyParams profileMap = getChapterVideoListResult.getStandbyParams();
                    profId = profileMap.getId();
                    String profNginx = profileMap.getNginxPath();
                    String profUrl = profileMap.getVideoUrl();
                    // The base path is stored before any selection, because setPlayVideoData
                    // prefixes it to the attachment name.
                    CommenUtil.getInstance().setVideoPath(profNginx, profUrl);
                    if (chapterList != null && chapterList.size() > 0) {
                        // Chapters are appended, so a reload relies on clearData having emptied
                        // list first, as the refresh handler does.
                        list.addAll(chapterList);
                        mAdapter.notifyDataSetChanged();
                        if (!TextUtils.isEmpty(resCode)) {
                            getPlayVideo(resCode, list);
                        } else {
                            // With no resCode, the first video of the first chapter is chosen if
                            // that chapter has any; if it has none, nothing is selected.
                            if (list.get(0) != null) {
                                CoursewareVO coursewareVO = list.get(0);
                                List<CoursewareVO> childList = coursewareVO.getVideoList();
                                if (childList != null && childList.size() > 0) {
                                    setPlayVideoData(0, 0, detailMoreTypeActivity, profId);
                                }
                            }
                        }
                    }
                } else {
                    LogUtil.logD("获取视频目录---------");
                    ToastUtil.toastLong(getActivity(), ResUtil.getString(R.string.get_info_fail));
                }
            }
        });
    }

    /**
     * Scans the chapters and then their videos in order, stopping at the first video whose
     * resource code equals resCode. Example: resCode "b" with chapters [[a],[c,b]] selects group
     * 1, child 1. When nothing matches, nothing is selected and no listener is called.
     */
    private void getPlayVideo(String resCode, List<CoursewareVO> mList) {

        for (int groupPos = 0; groupPos < mList.size(); groupPos++) {
            CoursewareVO coursewareVO = mList.get(groupPos);
            List<CoursewareVO> videoLists = coursewareVO.getVideoList();
            int listSize = videoLists.size();
            if (listSize > 0) {
                for (int childPos = 0; childPos < listSize; childPos++) {
                    CoursewareVO childVO = videoLists.get(childPos);
                    String videoResCode = childVO.getResourceCode();
                    if (!TextUtils.isEmpty(resCode) && !TextUtils.isEmpty(videoResCode)) {
                        if (resCode.equals(videoResCode)) {
                            setPlayVideoData(groupPos, childPos, detailMoreTypeActivity, profId);
                            LogUtil.logD("group---:" + groupPos + "child---:" + childPos);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Selects the given item and hands its play data to the catalog listener.
    private void setPlayVideoData(int groupPos, int childPos, DetailMoreTypeActivity activity, String proId) {
        // Expands the chapter, marks the item selected and redraws, all before checking that the
        // item has a playable attachment.
        mDataLv.expandGroup(groupPos);
        mAdapter.setSelectItem(groupPos, childPos);
        mAdapter.notifyDataSetChanged();
        CoursewareVO coursewareVO = list.get(groupPos).getVideoList().get(childPos);
        String attachmentAddress = coursewareVO.getAttachmentName();
        String playPath = CommenUtil.getInstance().getVideoPath() + attachmentAddress;
        // An empty attachment name shows an address-error toast and sends nothing to the listener.
        if (!TextUtils.isEmpty(attachmentAddress)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", videoType);
            bundle.putString("profId", proId);
            // Public videos (isPublic 1) carry the CoursewareVO in the bundle and show the video
            // view. Other videos leave it out; when a user name is stored and the current user has
            // one, they show the background hint with an apply-to-watch toast.
            if (coursewareVO.getIsPublic() == 1) {
                bundle.putSerializable("coursewareVO", coursewareVO);
                activity.setRyBgHint(View.GONE);
                activity.setVideoHint(View.VISIBLE);
            } else {
                String userName = UserInfoDataSave.get(getActivity(), "username");
                if (userName != null && !TextUtils.isEmpty(UserManager.getInstanse().getUser().getUsername())) {
                    activity.setRyBgHint(View.VISIBLE);
                    activity.setVideoHint(View.GONE);
                    ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.apply_project_watch));
                }
            }
            // The bundle is sent for public and non-public videos alike; a listener can tell them
            // apart by whether "coursewareVO" is present.
            if (mOnClickVideoCatalogListener != null)
                mOnClickVideoCatalogListener.onClickVideo(bundle);
        } else {
            ToastUtil.toastShort(getActivity(), ResUtil.getString(R.string.play_address_error));
        }
    }


    /**
     * Clearing first keeps the appending load from duplicating chapters. The header is hidden
     * after a fixed 1000 ms, independent of the response.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //重新请求
        clearData();
        getVideoDataForAPI(courseCode);
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses every load-more gesture; the whole catalog comes from a single
        // request.
        return false;
    }

    private void clearData() {
        offset = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Receives the play Bundle with "type" and "profId", plus "coursewareVO" for public videos.
     */
    public interface onClickVideoCatalogListener {
        void onClickVideo(Bundle bundle);
    }

    public interface onClickNextVideoListener {
        void onClickNext(Bundle bundle);
    }
}
