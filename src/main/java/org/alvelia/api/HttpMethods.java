/*
 * Built once, on the first getInstance call; the RxJava call adapter lets service methods return
 * Observables, and ResponseConvertFactory parses every reply body.
 */
package org.alvelia.api;

import org.alvelia.OriginalityApplication;
import org.alvelia.api.url.ApiUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit for the ietlMobile API on ApiUrl.APP_URL; requests carry the signature headers of
 * HttpUtils.
 */
public class HttpMethods extends HttpUtils {
    /**
     * volatile so double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HttpMethods httpMethods;

    public Retrofit retrofit;

    /**
     * 构造方法私有
     */
    private HttpMethods() {
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClientAddInterceptor(OriginalityApplication.getContext()).build())
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ApiUrl.APP_URL)
                .build();
    }

    /**
     * 单例模式 获取HttpMethods
     */
    public static HttpMethods getInstance() {
        if (httpMethods == null) {
            synchronized (HttpMethods.class) {
                // Checked again under the lock so two threads passing the first check build only
                // one instance.
                if (httpMethods == null) {
                    httpMethods = new HttpMethods();
                }
            }
        }
        return httpMethods;
    }
}
