/*
 * Sets up process-wide state when the app starts and offers static helpers that the rest of the
 * code uses to reach it. onCreate stores the application Context and the main thread's Handler,
 * Looper, Thread and thread id in static fields. It also starts CrashReport with the saved
 * username and starts JPushInterface, copying its registration id into the UserManager user.
 * Screens enrol themselves in one of two static lists. exitApplicationForLogin clears the stored
 * login and the user singleton, finishes the first list and opens MainActivity and LoginActivity,
 * while claerActivity finishes only the second list. The static getters return null or 0 until
 * onCreate has run.
 */
package org.alvelia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.util.LogUtil;

/**
 * Application
 *
 */
public class OriginalityApplication extends Application {

    /**
     * Activities registered through addActivity. exitApplicationForLogin finishes and empties this
     * list, while exitApplication only finishes them and leaves the entries in place.
     */
    private static LinkedList<Activity> mListActivity = new LinkedList<Activity>();
    /**
     * Activities registered through addDeleteActivity; only claerActivity reads this list,
     * finishing each entry and then emptying it.
     */
    private static LinkedList<Activity> mDeleteActivity = new LinkedList<Activity>();

    private static Context mContext;

    private static Handler mMainThreadHandler = null;

    private static Looper mMainThreadLooper = null;

    private static Thread mMainThead = null;

    private static int mMainTheadId = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();

        // A Handler built with no Looper argument binds to the calling thread's Looper, and
        // onCreate runs on the main thread, so this handler posts to the main thread.
        mMainThreadHandler = new Handler();
        mMainThreadLooper = getMainLooper();
        mMainThead = Thread.currentThread();
        mMainTheadId = android.os.Process.myTid();
        // 初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Crash reports are tagged with whatever UserInfoDataSave holds under "username".
        CrashReport.setUserId(UserInfoDataSave.get(getApplicationContext(), "username"));//自定义信息

        // 极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        String registrationId = JPushInterface.getRegistrationID(this);
        // The id is set on the object that UserManager.getUser loads or creates; setUser is not
        // called here, so this code does not write it back under SAVE_USER_INFO.
        UserManager.getInstanse().getUser().setRegisterID(registrationId);
        Log.e("1099", "run:--------->registrationId： " + registrationId);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc is only a request to the runtime to collect; it does not guarantee that memory
        // is freed.
        System.gc(); // 系统内存不够时回收垃圾数据
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Looper getMainThreadLooper(){
        return mMainThreadLooper;
    }

    public static Thread getMainThread(){
        return mMainThead;
    }

    public static int getMainThreadId(){
        return mMainTheadId;
    }

    public static Context getContext(){
        return mContext;
    }
    /**
     * add Activity
     *
     * @param activity
     */
    public static void addActivity(Activity activity) {
        mListActivity.add(activity);
    }

    public static void addDeleteActivity(Activity activity) {
        mDeleteActivity.add(activity);
    }

    /**
     * get Activity
     *
     * @type ：List<Activity>
     *
     */
    public static List<Activity> getActivity() {
        return mListActivity;
    }

    /**
     * Order matters: clearUser saves a null user through the current instance before clear drops
     * that instance; swapped, clearUser would first build a new instance.
     */
    private static void clearManager (){
        UserManager.clearUser();
        UserManager.clear();
    }

    /**
     * Logs the user out by storing empty strings for token and username, then clearing the user
     * and its singleton. It finishes each registered activity and removes it through the iterator,
     * which avoids a ConcurrentModificationException. The finally block starts MainActivity on tab
     * 0 and then LoginActivity even if a step above threw. FLAG_ACTIVITY_NEW_TASK is needed
     * because they are started from the application Context, not from an Activity.
     */
    public static void exitApplicationForLogin() {
        try {
            UserManager.getInstanse().setHttpToken("");
            UserManager.getInstanse().setHttpUserName("");
            clearManager();
            for (Iterator<Activity> iterator = mListActivity.iterator(); iterator.hasNext();) {
                Activity activity = iterator.next();
                activity.finish();
                iterator.remove();
            }
        } catch (Exception e) {
            LogUtil.logD(e.getMessage());
        } finally {

            Intent intent = new Intent(OriginalityApplication.getContext(), MainActivity.class);
            intent.putExtra("tab", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            OriginalityApplication.getContext().startActivity(intent);

            // clearManager dropped the singleton, so getInstanse here creates a new UserManager
            // and the id goes onto the user that the new instance loads or creates.
            String registrationId = JPushInterface.getRegistrationID(getContext());
            UserManager.getInstanse().getUser().setRegisterID(registrationId);

            Intent intent1 = new Intent(OriginalityApplication.getContext(), LoginActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            OriginalityApplication.getContext().startActivity(intent1);
        }
    }

    /**
     * 清空保存数据
     */
    public static void clearManagerForPersonal() {
        clearManager();
        String registrationId = JPushInterface.getRegistrationID(getContext());
        UserManager.getInstanse().getUser().setRegisterID(registrationId);
    }

    /**
     * Finishes every non-null registered activity, then System.exit(0) in finally ends the process
     * whether or not a finish call threw.
     */
    public static void exitApplication() {
       try{
        for (Activity activity : mListActivity) {
            if (activity != null) {
                activity.finish();
            }
            }
           } catch (Exception e) {


           }finally {
           System.exit(0); // 正常退出App
       }
    }

    /**
     * Finishes the screens registered through addDeleteActivity (the claim screens), leaving the
     * others, MainActivity among them, open, and empties the list.
     */
    public static void claerActivity(){
        try {
            for (Activity activity : mDeleteActivity) {
                if (activity != null) {
                    activity.finish();
                }
            }
            // The list is emptied only after the loop, because removing entries inside a for-each
            // would throw ConcurrentModificationException.
            mDeleteActivity.clear();
        } catch (Exception e) {

        }
    }

}
