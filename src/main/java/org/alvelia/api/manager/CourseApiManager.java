/*
 * Gives static wrappers for the course endpoints. Each one obtains a CourseApi from the shared
 * Retrofit instance, builds the request and passes the Observable with the caller's Subscriber to
 * toSubscribe. The POST calls serialize their entity with JsonUtil, log it and wrap it with
 * getPostBody. The collect-status and video-record calls take a Context only to read the saved
 * username from UserInfoDataSave, and the record call writes that name into its entity before
 * serializing.
 */
package org.alvelia.api.manager;

import android.content.Context;

import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.BaseApiManager;
import org.alvelia.api.HttpMethods;
import org.alvelia.api.entity.course.AddCollectVideoParam;
import org.alvelia.api.entity.course.AddVideoRecodeEntity;
import org.alvelia.api.entity.course.saveCourseBuyEntity;
import org.alvelia.api.result.CourseInfoResult;
import org.alvelia.api.result.GetChapterVideoListResult;
import org.alvelia.api.result.GetCourseWareListResult;
import org.alvelia.api.result.GetTypeListResult;
import org.alvelia.api.result.IsCollectResult;
import org.alvelia.api.result.StringResult;
import org.alvelia.util.JsonUtil;
import org.alvelia.util.LogUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * 课程系统
 */
public class CourseApiManager extends BaseApiManager {
    /**
     * A new CourseApi proxy is created on each call rather than kept in a field.
     */
    private static CourseApi getCourseApi() {
        CourseApi Api = HttpMethods.getInstance().retrofit.create(CourseApi.class);
        return Api;
    }

    /**
     * 获取课程列表信息
     */
    public static void getCourseList(Subscriber<GetTypeListResult> pSubscriber) {
        Observable<GetTypeListResult> observable = getCourseApi().getCourseData();
        toSubscribe(observable, pSubscriber);

    }

    /**
     * 获取课件列表信息
     *
     * @param limit        限制条数
     * @param offset       从哪里开始
     * @param caloCode 搜索课件列表的课件ID
     * @param level 搜索课件列表的层级
     */
    public static void getCourseWareList(int limit, int offset, String caloCode, String level, Subscriber<GetCourseWareListResult> pSubscriber) {
        // caloCode and level are passed, in that order, to the catalogCode and catalogLevel query
        // parameters, after limit and offset.
        Observable<GetCourseWareListResult> observable = getCourseApi().getCourseWwareData(limit, offset, caloCode, level);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取课件章节列表
     *
     * @param courseCode 课件id
     */
    public static void getCourseChapterVideoList(String courseCode, Subscriber<GetChapterVideoListResult> pSubscriber) {
        Observable<GetChapterVideoListResult> observable = getCourseApi().getCourseChapterVideoData(courseCode);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取课件信息
     *
     * @param courseCode 课件ID
     */
    public static void getCourseInfoData(String courseCode, Subscriber<CourseInfoResult> pSubscriber) {
        Observable<CourseInfoResult> observable = getCourseApi().getCourseInfo(courseCode);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 课程信息收藏
     */
    public static void colletVideoData(AddCollectVideoParam videoParam, Subscriber<StringResult> pSubscriber) {
        // Serialized as given: unlike addVideoData, no user name is added here, so any user field
        // must already be set on videoParam.
        String param = JsonUtil.toJson(videoParam);
        LogUtil.logD("param:" + param);
        Observable<StringResult> observable = getCourseApi().addVideoCollect(getPostBody(param));
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 获取课程收藏状态
     *
     * @param code 课件ID
     */
    public static void isCollectVideoStatus(Context context, String code, Subscriber<IsCollectResult> pSubscriber) {
        // The user comes from UserInfoDataSave under the "username" key, not from UserManager as
        // in ApplyApiManager.
        String username = UserInfoDataSave.get(context, "username");
        Observable<IsCollectResult> observable = getCourseApi().getVideoCollectStatus(username, code);
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 课件信息记录
     */
    public static void addVideoData(Context context, AddVideoRecodeEntity videorecodeentity, Subscriber<StringResult> pSubscriber) {
        String username = UserInfoDataSave.get(context, "username");
        // Writes into the caller's object, so the entity keeps this userCode after the call; it
        // must happen before toJson for the name to appear in the body.
        videorecodeentity.setUserCode(username);
        String param = JsonUtil.toJson(videorecodeentity);
        LogUtil.logD("param:" + param);
        Observable<StringResult> observable = getCourseApi().addVideoRecode(getPostBody(param));
        toSubscribe(observable, pSubscriber);
    }

    /**
     * 已经购买的课程 进行提交
     */
    public static void saveCourseBuy(saveCourseBuyEntity coursebuy, Subscriber<StringResult> pSubscriber) {
        // Also sent as given, without adding the user name.
        String param = JsonUtil.toJson(coursebuy);
        LogUtil.logD("param:" + param);
        Observable<StringResult> observable = getCourseApi().saveCourseBuy(getPostBody(param));
        toSubscribe(observable, pSubscriber);
    }
}
