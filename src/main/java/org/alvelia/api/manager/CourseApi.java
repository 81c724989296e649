package org.alvelia.api.manager;

import okhttp3.RequestBody;

import org.alvelia.api.entity.entity.MissionListEntity;
import org.alvelia.api.result.CourseInfoResult;
import org.alvelia.api.result.GetChapterVideoListResult;
import org.alvelia.api.result.GetCourseWareListResult;
import org.alvelia.api.result.GetTypeListResult;
import org.alvelia.api.result.IsCollectResult;
import org.alvelia.api.result.StringResult;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 课程相关API
 */
public interface CourseApi {
    /**
     * 获取课程信息列表
     */
    @GET("catalogShow/catalogShow")
    Observable<GetTypeListResult> getCourseData();

    /**
     * 获取课件列表
     *
     * @param offset     起始位置
     * @param limit      限制多少条
     * @param catalogCode 列表项ID
     * @param catalogLevel 列表项层级
     */
    @GET("catalogShow/courseShow")
    Observable<GetCourseWareListResult> getCourseWwareData(@Query("limit") int limit, @Query("offset") int offset, @Query("catalogCode") String catalogCode, @Query("catalogLevel") String catalogLevel);

    /**
     * 获取课件章节
     *
     * @param courseCode 课件ID
     */
    @GET("catalogShow/chapterShow")
    Observable<GetChapterVideoListResult> getCourseChapterVideoData(@Query("courseCode") String courseCode);

    /**
     * 获取课件信息简介
     */
    @GET("catalogShow/courseBrief")
    Observable<CourseInfoResult> getCourseInfo(@Query("courseCode") String courseCode);

    /**
     * 视频收藏
     *
     * @param requestBody 参数实体类
     */
    @POST("catalogShow/courseCollect")
    Observable<StringResult> addVideoCollect(@Body RequestBody requestBody);

    /**
     * 课程视频收藏状态获取
     *
     * @param code     课程视频ID
     * @param userCode 用户名
     */
    @GET("catalogShow/courseIsCollect")
    Observable<IsCollectResult> getVideoCollectStatus(@Query("userCode") String userCode, @Query("courseCode") String code);

    /**
     * 课程视频记录表
     *
     * @param requestBody 记录实体类
     */
    @POST("catalogShow/videoRecode")
    Observable<StringResult> addVideoRecode(@Body RequestBody requestBody);

    /**
     * 保存课程购买
     */
    @POST("courseBuy/saveCourseBuy")
    Observable<StringResult> saveCourseBuy(@Body RequestBody requestBody);

    /**
     * 精品任务
     **/
    @FormUrlEncoded
    @POST("api.php")
    Call<MissionListEntity> getmissionlist(@Field("cmd") String cmd, @Field("cate_id") String cate_id,
                                           @Field("page") String page,@Field("key_word") String key_word,@Header("Cookie") String id);

}
