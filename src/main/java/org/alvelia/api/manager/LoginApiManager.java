/*
 * Static entry points for user-account and home-page requests: each method builds a LoginApi
 * proxy, turns its argument into a request, and hands the resulting Observable and the caller's
 * Subscriber to the inherited toSubscribe. The validation call goes through the
 * HttpMethodsForLogin Retrofit instance and every other call goes through HttpMethods, so the two
 * clients can be set up separately. The four update methods read the current username from
 * UserManager before sending, so they need a logged-in user.
 */
package org.alvelia.api.manager;

import android.util.Log;

import okhttp3.RequestBody;

import org.alvelia.UserManager;
import org.alvelia.api.BaseApiManager;
import org.alvelia.api.HttpMethods;
import org.alvelia.api.HttpMethodsForLogin;
import org.alvelia.api.entity.user.LoginParam;
import org.alvelia.api.entity.user.RegisterUserParam;
import org.alvelia.api.entity.user.UpdatePswParam;
import org.alvelia.api.entity.user.UpdateUserAddressParam;
import org.alvelia.api.entity.user.UpdateUserHeadParam;
import org.alvelia.api.entity.user.UpdateUserInfoParam;
import org.alvelia.api.result.GetCourseListResult;
import org.alvelia.api.result.GetHomeDataResult;
import org.alvelia.api.result.GetUserResult;
import org.alvelia.api.result.HttpBaseResult;
import org.alvelia.api.result.StringResult;
import org.alvelia.util.JsonUtil;

import rx.Observable;
import rx.Subscriber;

/**
 * Api接口管理器,统一调用API
 */

public class LoginApiManager extends BaseApiManager {

	/**
	 * Creates a fresh proxy from the shared HttpMethods Retrofit on every call; nothing is cached
	 * here.
	 */
	private static LoginApi getUserApi() {
		LoginApi userApi = HttpMethods.getInstance().retrofit
				.create(LoginApi.class);
		return userApi;
	}
	/**
	 * Same as getUserApi but bound to the HttpMethodsForLogin Retrofit, and used only by
	 * getUserValiteData.
	 */
	private static LoginApi getUserApiForLogin() {
		LoginApi userApi = HttpMethodsForLogin.getInstance().retrofit
				.create(LoginApi.class);
		return userApi;
	}
	/**
	 * Serializes the login parameters to JSON, wraps them with the inherited getPostBody and posts
	 * them through the login-specific client; the reply is a plain HttpBaseResult, not a
	 * BaseResult subtype.
	 */
	public static void getUserValiteData(LoginParam loginParam,Subscriber<HttpBaseResult> pSubscriber) {
		String s = JsonUtil.toJson(loginParam);
		RequestBody body = getPostBody(s);
		Observable<HttpBaseResult> observable = getUserApiForLogin().getValidate(body);
		toSubscribe(observable, pSubscriber);
	}
	public static void getUserData(Subscriber<GetUserResult> pSubscriber) {
		Observable<GetUserResult> observable = getUserApi().getUserInfo();
		toSubscribe(observable, pSubscriber);
	}
	public static void registerUserData(RegisterUserParam user, Subscriber<StringResult> pSubscriber) {
		String s = JsonUtil.toJson(user);
		Observable<StringResult> observable = getUserApi().registerUser(getPostBody(s));
		toSubscribe(observable, pSubscriber);
	}
	public static void updatePswData(UpdatePswParam user, Subscriber<StringResult> pSubscriber) {
		// Overwrites any userCode the caller set with the current user's username;
		// UserManager.getInstanse().getUser() is dereferenced directly, so a user must be present
		// before this runs, and the same holds for the other update methods.
		String userCode= UserManager.getInstanse().getUser().getUsername();
		user.setUserCode(userCode);
		String s = JsonUtil.toJson(user);
		RequestBody body = getPostBody(s);
		Observable<StringResult> observable = getUserApi().updatePswData(body);
		toSubscribe(observable, pSubscriber);
	}
	
	public static void updateUserInfo(UpdateUserInfoParam user, Subscriber<StringResult> pSubscriber) {
		String userCode= UserManager.getInstanse().getUser().getUsername();
		user.setUserCode(userCode);
		String s = JsonUtil.toJson(user);
		Log.d("param:", s);
		RequestBody body = getPostBody(s);
		Observable<StringResult> observable = getUserApi().updateUserInfo(body);
		toSubscribe(observable, pSubscriber);
	}
	
	public static void updateUserHead(UpdateUserHeadParam user, Subscriber<StringResult> pSubscriber) {
		String userCode= UserManager.getInstanse().getUser().getUsername();
		user.setUserCode(userCode);
		String s = JsonUtil.toJson(user);
		Log.d("param:", s);
		RequestBody body = getPostBody(s);
		Observable<StringResult> observable = getUserApi().updateUserHead(body);
		toSubscribe(observable, pSubscriber);
	}
	public static void updateUserAddressData(UpdateUserAddressParam user, Subscriber<StringResult> pSubscriber) {
		String userCode= UserManager.getInstanse().getUser().getUsername();
		user.setUserCode(userCode);
		String s = JsonUtil.toJson(user);
		Log.d("param:", s);
		RequestBody body = getPostBody(s);
		Observable<StringResult> observable = getUserApi().updateUserAddress(body);
		toSubscribe(observable, pSubscriber);
	}
	
	/**
	 * The phone number goes to getSmsCodeData as is, with no JSON body.
	 */
	public static void getSmsCode(String phone, Subscriber<StringResult> pSubscriber) {
		Observable<StringResult> observable = getUserApi().getSmsCodeData(phone);
		toSubscribe(observable, pSubscriber);
	}
	 public static void getOut(Subscriber<StringResult> pSubscriber) {
		// Raw Observable type: the compiler does not check that the response type matches the
		// Subscriber's type argument, so the two must be kept in step with LoginApi's declaration
		// by hand; the same holds for getHomeInfo and getHomeSearchData.
		Observable observable = getUserApi().getLogOut();
		toSubscribe(observable, pSubscriber);
	}
	 public static void getHomeInfo(Subscriber<GetHomeDataResult> pSubscriber) {
			Observable observable = getUserApi().getHomeInfo();
			toSubscribe(observable, pSubscriber);
			
		}
	 public static void getHomeSearchData(int limit,int offset,String keyword,Subscriber<GetCourseListResult> pSubscriber) {
			Observable observable = getUserApi().getHomeSearchData(limit, offset, keyword);
			toSubscribe(observable, pSubscriber);
		}
}
