package org.alvelia.api.manager;

import org.alvelia.api.result.GetCollectVideoListResult;
import org.alvelia.api.result.GetCourseListResult;
import org.alvelia.api.result.GetMessageListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Api接口
 */
public interface PersonalApi {
	
	/**获取我的消息列表
	 */
	@GET("personalJson/findNoticeJson")
	Observable<GetMessageListResult> getPersonalMessageList(
			@Query("limit") int limit, //获取多少条数据
			@Query("offset") int offset);  //偏移数据条数
    
	/**获取当前用户的所有课件
	 */
	@GET("mineShow/myCourseShow")
	Observable<GetCourseListResult> getPersonalCourseList(
			@Query("limit") int limit, //获取多少条数据
			@Query("offset") int offset,  //偏移数据条数
			@Query("userCode") String userCode);
	
	/**获取当前用户收藏视频列表
	 */
	@GET("mineShow/myCourseCollShow")
	Observable<GetCollectVideoListResult> getPersonalCollectList(
			@Query("limit") int limit, //获取多少条数据
			@Query("offset") int offset, //偏移数据条数
			@Query("userCode") String userCode);
	
	/**获取当前用户学习视频列表
	 */
	@GET("mineShow/myStudyShow")
	Observable<GetCollectVideoListResult> getPersonalLearningList(
			@Query("limit") int limit, //获取多少条数据
			@Query("offset") int offset, //偏移数据条数
			@Query("userCode") String userCode);
	
	/**获取当前用户课程(已购买)视频列表
	 */
	@GET("courseBuy/getCourseBuyList")
	Observable<GetCollectVideoListResult> getPersonalLesson(
			@Query("limit") int limit, //获取多少条数据
			@Query("offset") int offset,//偏移数据条数
			@Query("userCode") String userCode);
}
