/*
 * Declares the login, account, home and profile HTTP endpoints for Retrofit, which builds the
 * implementation. Paths are relative to its base URL, and every method returns an RxJava
 * Observable of the parsed result.
 */
package org.alvelia.api.manager;

import okhttp3.RequestBody;

import org.alvelia.api.result.GetCourseListResult;
import org.alvelia.api.result.GetHomeDataResult;
import org.alvelia.api.result.GetUserResult;
import org.alvelia.api.result.HttpBaseResult;
import org.alvelia.api.result.StringResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {
    @POST("login/validate")
    Observable<HttpBaseResult> getValidate(@Body RequestBody requestBody);

    @GET("login/getUserInfo")
    Observable<GetUserResult> getUserInfo();

    @GET("login/out.json")
    Observable<StringResult> getLogOut();

    @GET("mobileHome/showHome")
    Observable<GetHomeDataResult> getHomeInfo();

    @POST("mobileReg/submitRegister")
    Observable<StringResult> registerUser(@Body RequestBody body);

    /**
     * userCode is sent as a query parameter, so it appears in the request URL.
     */
    @GET("mobileReg/getMesCode")
    Observable<StringResult> getSmsCodeData(@Query("userCode") String usercode);

    /**
     * Paged search: limit and offset select the page, and courseName carries the search text.
     */
    @GET("mobileHome/searchCouresAllJson")
    Observable<GetCourseListResult> getHomeSearchData(@Query("limit") int limit, @Query("offset") int offset, @Query("courseName") String key);

    /**
     * The four personal endpoints from here on all take a ready-made RequestBody, so the caller
     * chooses its encoding.
     */
    @POST("personalJson/updatePersonalCenterInfoJson")
    Observable<StringResult> updateUserInfo(@Body RequestBody requestBody);

    @POST("personalJson/updatePersonalUserInfoAddresseeJson")
    Observable<StringResult> updateUserAddress(@Body RequestBody requestBody);

    @POST("personalJson/updatePersonalImgesJson")
    Observable<StringResult> updateUserHead(@Body RequestBody requestBody);

    @POST("personalJson/updatePdJson")
    Observable<StringResult> updatePswData(@Body RequestBody requestBody);

}
