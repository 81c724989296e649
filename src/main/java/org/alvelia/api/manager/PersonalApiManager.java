/*
 * Static wrappers for the personal-area list requests: each builds a PersonalApi proxy from the
 * shared HttpMethods Retrofit and hands the paged Observable and the caller's Subscriber to the
 * inherited toSubscribe. Paging follows PersonalApi: limit is how many rows to fetch and offset is
 * how many to skip, so page 3 at 10 rows is limit 10, offset 20. The user code comes from
 * UserManager for the course list but from UserInfoDataSave's "username" entry for the collect,
 * lesson and learning lists, so both stores must agree.
 */
package org.alvelia.api.manager;

import android.content.Context;

import org.alvelia.UserManager;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.BaseApiManager;
import org.alvelia.api.HttpMethods;
import org.alvelia.api.result.GetCollectVideoListResult;
import org.alvelia.api.result.GetCourseListResult;
import org.alvelia.api.result.GetMessageListResult;

import rx.Observable;
import rx.Subscriber;

/**
 * Api接口管理器,统一调用API
 */
 
public class PersonalApiManager extends BaseApiManager
{
    private static PersonalApi getPersonalApi()
    {
        PersonalApi personalApi = HttpMethods.getInstance().retrofit.create(PersonalApi.class);
        return personalApi;
    }

    /**
     * Sends no user code; only limit and offset go into the query.
     */
    public static void getPersonalMessageData(int limit,int offset,Subscriber<GetMessageListResult> pSubscriber){
        Observable<GetMessageListResult> observable = getPersonalApi().getPersonalMessageList(limit,offset);
        toSubscribe(observable, pSubscriber);
    }
    public static void getPersonalCourseData(int limit,int offset,Subscriber<GetCourseListResult> pSubscriber){
    	String userCode= UserManager.getInstanse().getUser().getUsername();
        Observable<GetCourseListResult> observable = getPersonalApi().getPersonalCourseList(limit,offset,userCode);
        toSubscribe(observable, pSubscriber);
    }
    /**
     * Needs a Context only to read the stored username; the same holds for the lesson and learning
     * calls below.
     */
    public static void getPersonalCollectVideoData(Context context,int limit,int offset,Subscriber<GetCollectVideoListResult> pSubscriber){
    	 String userCode= UserInfoDataSave.get(context,"username");
        Observable<GetCollectVideoListResult> observable = getPersonalApi().getPersonalCollectList(limit,offset,userCode);
        toSubscribe(observable, pSubscriber);
    }
    public static void getPersonalLessonVideoData(Context context,int limit,int offset,Subscriber<GetCollectVideoListResult> pSubscriber){
   	 String userCode= UserInfoDataSave.get(context,"username");
       Observable<GetCollectVideoListResult> observable = getPersonalApi().getPersonalLesson(limit,offset,userCode);
       toSubscribe(observable, pSubscriber);
   }
    public static void getPersonalLearningData(Context context,int limit,int offset,Subscriber<GetCollectVideoListResult> pSubscriber){
   	 String userCode= UserInfoDataSave.get(context,"username");
       Observable<GetCollectVideoListResult> observable = getPersonalApi().getPersonalLearningList(limit, offset, userCode);
       toSubscribe(observable, pSubscriber);
   }
}
