package org.alvelia.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Base of the Api managers: requests run on the io scheduler and results arrive on the main
 * thread.
 */
public class BaseApiManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Posts to the main Looper (rxjava 1 has no AndroidSchedulers).
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public static <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(subscriber);
    }

    /**
     * A JSON request body.
     */
    public static RequestBody getPostBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
