/*
 * Builds one shared Retrofit client and hands out service proxies bound to it. The constructor
 * sets 40-second connect and read timeouts and adds a logging interceptor. It takes the base URL
 * from the alvelia.server.url system property, or a default when that is unset. getInstance
 * creates the instance lazily with double-checked locking, and create asks its Retrofit for an
 * implementation of a service interface.
 */
package org.alvelia.api.NewHttpSever;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class ServerUtils {


    /**
     * volatile lets the unlocked check in getInstance see a fully built object that another thread
     * published.
     */
    private static volatile ServerUtils instance;
    private Retrofit retrofit_2;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
    public ServerUtils() {

        /**
         * Retrofit
         */
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(40, TimeUnit.SECONDS); // 连接超时为40秒
        mOkHttpClient.setReadTimeout(40, TimeUnit.SECONDS); // 读取超时为40秒
        mOkHttpClient.interceptors().add(new LoggerInterceptor("HttpLogger")); // interceptor
        GsonConverterFactory.create();
        retrofit_2 = new Retrofit.Builder()
                .baseUrl(System.getProperty("alvelia.server.url", "https://app.service.example"))
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .client(mOkHttpClient)
                .build();
    }

    public static ServerUtils getInstance() {
        if (instance == null) {
            synchronized(ServerUtils.class) {
                if (instance == null) {
                    instance = new ServerUtils();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> services) {
        return retrofit_2.create(services);
    }

    // Numeric fields are parsed through adapters that fall back to 0
    public static Gson buildGson() {
        // Boxed and primitive types are registered separately because Gson matches adapters by
        // exact type, so an Integer entry alone would not cover int fields.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        return gson;
    }
}
