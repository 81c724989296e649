/*
 * Wraps chain.proceed with two Log.d lines; written against the com.squareup.okhttp API, not
 * okhttp3.
 */
package org.alvelia.api.NewHttpSever;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Logs each request and the status of its response under the given tag.
 */
public class LoggerInterceptor implements Interceptor {

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, "--> " + request.method() + " " + request.urlString());
        long start = System.nanoTime();
        // If proceed throws, the exception passes on and no response line is logged.
        Response response = chain.proceed(request);
        Log.d(tag, "<-- " + response.code() + " " + request.urlString()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
