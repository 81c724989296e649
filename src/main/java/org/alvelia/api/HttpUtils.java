/*
 * Supplies OkHttp client builders with fixed timeouts and, optionally, a pair of interceptors that
 * sign each request with the stored HTTP token. The receiving interceptor is registered before the
 * signing one. A call therefore enters the receiver, which proceeds into the signer, which adds
 * Host, Date and Authorization headers before the request goes out. Subclasses pass their own pair
 * through getOkHttpClientAddInterceptorForCustom in the same order.
 */
package org.alvelia.api;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.alvelia.UserManager;
import org.alvelia.util.AESUtils;
import org.alvelia.util.LogUtil;

public class HttpUtils {
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * 设置超时为60s
     */
    private static final int DEFAULT_TIMEOUT = 60;
    private static final int READ_TIMEOUT = 40;

    /**
     * This is static so that subclasses and callers can get a plain builder. Each call returns a
     * new builder with a 60 s connect timeout and a 40 s read timeout.
     */
    public static OkHttpClient.Builder getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);//设置超时时间
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);//设置读取时间
        return builder;
    }

    /**
     * This is an instance method because both interceptors are inner classes and need an enclosing
     * HttpUtils object.
     */
    public OkHttpClient.Builder getOkHttpClientAddInterceptor(Context context) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.interceptors().add(new ReceivedCookiesInterceptor(context));
        builder.interceptors().add(new AddCookiesInterceptor(context));
        return builder;
    }

    /**
     * 具体方法自定义Interceptor类的实现
     *
     * @param receivedInterceptor
     * @param addInterceptor
     */
    public static OkHttpClient.Builder getOkHttpClientAddInterceptorForCustom(Interceptor receivedInterceptor, Interceptor addInterceptor) {
        OkHttpClient.Builder builder = getOkHttpClient();
        builder.interceptors().add(receivedInterceptor);
        builder.interceptors().add(addInterceptor);
        return builder;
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
            //根据接口要求拼接签名串并用token做AES加密
            String httpToken = UserManager.getInstanse().getHttpToken();

            HttpUrl httpUrl = chain.request().url();
            URL url = httpUrl.url();
            String Host = url.getHost() + ":" + url.getPort();
            String Method = chain.request().method();
            String Uri = url.getPath();
            String Date = String.valueOf(Calendar.getInstance().getTimeInMillis());
            StringBuffer stringBuffer = new StringBuffer();
            // The fields are joined with '/' as method, millisecond time, host, app id and path.
            // Host is host:port, with -1 as the port when none is given. The result goes with the
            // stored token to AESUtils.encrypt, and the Host and Date headers repeat the values
            // used.
            String tempAuth = stringBuffer.append(Method).append("/").append(Date).append("/").append(Host).append("/")
                    .append(APP_ID).append("/").append(Uri).toString();
            String base64 = AESUtils.encrypt(httpToken, tempAuth);

            builder.addHeader("Host", Host);
            builder.addHeader("Date", Date);
            builder.addHeader("Authorization", base64);
            return chain.proceed(builder.build());
        }
    }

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
            // The response is returned unchanged, and Set-Cookie headers only trigger a debug log
            // line.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                final StringBuffer cookieBuffer = new StringBuffer();
                LogUtil.logD("get cookie:" + cookieBuffer.toString());
            }
            return originalResponse;
        }
    }
}
