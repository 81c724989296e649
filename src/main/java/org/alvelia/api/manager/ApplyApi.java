package org.alvelia.api.manager;

import okhttp3.RequestBody;

import org.alvelia.api.result.GetApplyDeployResult;
import org.alvelia.api.result.GetApplyInfoDetailResult;
import org.alvelia.api.result.GetApplyListResult;
import org.alvelia.api.result.GetApplyProjectDetailResult;
import org.alvelia.api.result.GetApplyRecordListResult;
import org.alvelia.api.result.StringResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 申请相关API
 */
public interface ApplyApi {
    /**
     * 获取申请进度列表
     *
     * @param offset 起始位置
     * @param limit  每页的条数
     */
    @GET("lecturerIntroAction/findLecturerIntro")
    Observable<GetApplyListResult> getApplyProgressData(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * 获取申请进度详情
     *
     * @param id 申请的项目ID
     */
    @GET("ospApplyInfoJson/projectDetails")
    Observable<GetApplyProjectDetailResult> getApplyProgressDetail(@Query("id") String id);

    /**
     * 获取部署方式
     *
     * @param projectFlag 申请的项目类型
     */
    @GET("ospApplyInfoJson/findProjectModule")
    Observable<GetApplyDeployResult> getApplyDeployData(@Query("projectFlag") String projectFlag);

    /**
     * 申请新项目提交
     *
     * @param requestBody 申请参数实体类
     */
    @POST("ospApplyInfoJson/addOpsApplyInfoJson")
    Observable<StringResult> addApplyData(@Body RequestBody requestBody);

    /**
     * 获取申请项目记录
     *
     * @param limit     查询的条数
     * @param offset    起始位置
     * @param user_code 用户名
     */
    @GET("ospApplyInfoJson/selectApplyInfoRecordList")
    Observable<GetApplyRecordListResult> getApplyProjectRecordData(@Query("limit") int limit, @Query("offset") int offset, @Query("user_code") String user_code);

    // 编辑：获取申请信息
    @GET("ospApplyInfoJson/fingapplyInfoById")
    Observable<GetApplyInfoDetailResult> getApplyInfoData(@Query("id") String id);

    // 编辑：修改申请信息
    @POST("ospApplyInfoJson/updateOpsApplyInfoJson")
    Observable<StringResult> updateApplyData(@Body RequestBody requestBody);
}
