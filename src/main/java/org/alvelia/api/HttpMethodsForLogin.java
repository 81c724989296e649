/*
 * Builds the single Retrofit client for login-time calls, whose OkHttp client signs each request
 * and captures the token the server returns. Each call first enters ReceivedCookiesInterceptor,
 * which proceeds into AddCookiesInterceptor, which adds Host, Date and Authorization headers. When
 * the response carries hy_toke headers, the receiving interceptor derives the real token from them
 * and from the Authorization value that was sent. It then stores that token in UserManager.
 */
package org.alvelia.api;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.util.Calendar;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.alvelia.OriginalityApplication;
import org.alvelia.UserManager;
import org.alvelia.util.ArithUtil;
import org.alvelia.util.LogUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class HttpMethodsForLogin extends HttpUtils {
    private static final int DEFAULT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 40;
    private static volatile HttpMethodsForLogin httpMethods;

    /**
     * Holds the latest Authorization value. Every signed request overwrites it, and the single
     * instance is shared by all callers.
     */
    private String shaStr = "";
    public Retrofit retrofit;

    /**
     * 构造方法私有
     */
    private HttpMethodsForLogin() {
        //创建带签名拦截器的OkHttpClient
        OkHttpClient.Builder httpClientBuilder = getOkHttpClientAddInterceptorForCustom(new HttpMethodsForLogin.ReceivedCookiesInterceptor(OriginalityApplication.getContext()),
                new HttpMethodsForLogin.AddCookiesInterceptor(OriginalityApplication.getContext()));

        retrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://203.0.113.10:8011/ietlMobile/")
                .build();
    }

    /**
     * 单例模式 获取HttpMethodsForLogin
     */
    public static HttpMethodsForLogin getInstance() {

        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // client is built. The second check stops two threads that both saw null from each
        // building a client.
        if (httpMethods == null) {
            synchronized (HttpMethodsForLogin.class) {
                if (httpMethods == null) {
                    httpMethods = new HttpMethodsForLogin();
                }
            }

        }
        return httpMethods;
    }

    /**
     * 添加签名请求头
     */
    class AddCookiesInterceptor implements Interceptor {
        private Context context;

        public AddCookiesInterceptor(Context context) {
            super();
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            //根据接口要求拼接签名串并做sha编码
            String httpUserName = UserManager.getInstanse().getHttpUserName();

            HttpUrl httpUrl = chain.request().url();
            URL url = httpUrl.url();
            // URL.getPort() gives -1 when the URL names no port, and with the base URL's port 8011
            // the value is host:8011.
            String Host = url.getHost() + ":" + url.getPort();
            String Method = chain.request().method();
            String Uri = url.getPath();
            String Date = String.valueOf(Calendar.getInstance().getTimeInMillis());
            StringBuffer stringBuffer = new StringBuffer();
            // The fields are joined with '/' in this order: app id, host, method, user name, path,
            // millisecond time. The result goes to ArithUtil.shaEncrypt, and the same Host and
            // Date values are sent as headers.
            String tempAuth = stringBuffer.append(APP_ID).append("/").append(Host).append("/")
                    .append(Method).append("/").append(httpUserName).append("/").append(Uri).append("/").append(Date).toString();

            String base64 = ArithUtil.shaEncrypt(tempAuth);
            shaStr = base64;
            builder.addHeader("Host", Host);
            builder.addHeader("Date", Date);
            builder.addHeader("Authorization", shaStr);
            return chain.proceed(builder.build());
        }
    }

    /**
     * 从响应头hy_toke中取出真实token并保存
     */
    class ReceivedCookiesInterceptor implements Interceptor {
        private Context context;

        public ReceivedCookiesInterceptor(Context context) {
            super();
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());

            LogUtil.logD("request----" + chain.request().toString());
            if (!originalResponse.headers("hy_toke").isEmpty()) {
                final StringBuffer cookieBuffer = new StringBuffer();
                // The sent Authorization is read from the response's request, not from
                // chain.request(). The signing interceptor runs after this one, so only the
                // request it passed on carries that header.
                final String requestSha = originalResponse.request().header("Authorization");
                // The empty subscribe is what runs the map, and with no scheduler it runs
                // synchronously, so the token is stored before the response is returned. With
                // several hy_toke headers, each is processed in turn and the last one stored
                // stays. A failure in getRealToken is printed and leaves the stored token as it
                // was.
                Observable.from(originalResponse.headers("hy_toke")).map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        LogUtil.logD("header---hy_toke received");
                        try {
                                String realToken = ArithUtil.getRealToken(requestSha, s);
                                UserManager.getInstanse().setHttpToken(realToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return s;
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String cookie) {
                    }
                });
                LogUtil.logD("get cookie:" + cookieBuffer.toString());
            }
            return originalResponse;
        }
    }
}
