/*
 * Runs the main screen: a bottom tab bar over four fragments, with each tab tagged by its
 * fragment's class name. onCreate asks the server for the latest version, registers a local
 * broadcast receiver for incoming messages and builds the tabs, choosing the start tab from the
 * intent. When the server reports a higher build than the installed one, ShowDialogs offers a
 * download link or a jump to the login screen. Back presses go through a two-press exit, and
 * isForeground records whether the activity is resumed.
 */
package org.alvelia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.Jpush.ExampleUtil;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.LoginActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.VersionEntity;
import org.alvelia.fragment.HomeFragment;
import org.alvelia.fragment.MissionFragment;
import org.alvelia.fragment.PersonalFragment;
import org.alvelia.fragment.newHomeFragment;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.widget.OriginalityFragmentTabHost;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 主界面(底部tab导航)
 */
public class MainActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener {
    @BindView(R.id.activity_main_tabhost)
    OriginalityFragmentTabHost mTabHost;

    private String[] mTabNames;
    /**
     * The array order fixes each tab's index. Index 3 is PersonalFragment, which onTabChanged
     * guards with a login check, and getIndicator uses the same index for the tab's name and icon.
     */
    private Class<?>[] mListFragment = {newHomeFragment.class, MissionFragment.class, HomeFragment.class, PersonalFragment.class};
    /**
     * Runs parallel to mListFragment: entry i is the tag of tab i, so indexOf turns a tag back
     * into its index.
     */
    private List<String> mTagIDs = new ArrayList<>();
    private int mLastTab;
    private List<View> mTagList = new ArrayList<>();
    private ImageView mTabCenter;
    // 记录退出的间隔事件
    private boolean isExit = false;
    /**
     * Request code that startActivityForResult passes.
     */
    public static final int HOME_REQUEST_CODE = 18;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initBaseData, which needs mTabHost.
        ButterKnife.bind(this);
        // The version request is asynchronous, so the tabs are built without waiting for its
        // answer.
        getVersion();
        /**
         * 注册广播
         */
        registerMessageReceiver();
        initBaseData(savedInstanceState);

    }

    private void getVersion() {


        // The try covers only building and enqueuing the call. Results arrive later in onResponse
        // or onFailure, and each of those dismisses the wait dialog.
        try {
            //显示进度条
            showWaitDialog();
            // 创建版本查询请求
            Call<VersionEntity> call = ServerUtils.getInstance().create(Server.class).getVersion();
            call.enqueue(new retrofit.Callback<VersionEntity>() {

                @Override
                public void onResponse(Response<VersionEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        VersionEntity versionResponse = response.body();
                        // The server's error message is shown as a toast for every response that
                        // has a body, whatever its code.
                        ToastUtil.toastShort(mContext, versionResponse.getErrorMessage());

                        //返回码
                        if (versionResponse.getNetCode() == 200) {
                            String downUrl = versionResponse.getData().getDownUrl();
                            String versionName = versionResponse.getData().getVersionName();
                            String versionCode = versionResponse.getData().getVersionCode();
                            String des = versionResponse.getData().getDes();
                            // versionCode arrives as a string. A null body, null data or a
                            // non-numeric code ends in the catch, which logs it, so no dialog is shown.
                            ShowDialogs(versionName,Integer.parseInt(versionCode),downUrl,des);
                        }

                    } catch (Exception e) {
                        LogUtil.logD("onResponse-----getMessage--" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A transport failure is only logged, and no toast or dialog follows.
                    LogUtil.logD("onFailure-----login--" + t.getMessage());
                    dismissWaitDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissWaitDialog();
            LogUtil.logD("onFailure-----getMessage--" + e.getMessage());
        }

    }

    private void init() {

        // 初始化 JPush
        JPushInterface.init(getApplicationContext());

    }

    /**
     * 初始化 界面 基础数据
     */
    private void initBaseData(Bundle savedInstanceState) {
        // getIndicator indexes this array by tab position, so it needs an entry for each of the
        // four fragments.
        mTabNames = ResUtil.getStringArrays(R.array.main_tab_name);
        mTabHost.setup(mContext, getSupportFragmentManager(), android.R.id.tabcontent);
        
        // 循环添加 导航项
        for (int i = 0; i < mListFragment.length; i++) {
            mTagIDs.add(mListFragment[i].getSimpleName());
            mTabHost.addTab(mTabHost.newTabSpec(mTagIDs.get(i)).setIndicator(getIndicator(i)), mListFragment[i], null);
        }
        // The listener is attached after every tab exists, so adding tabs never reaches
        // onTabChanged. The setCurrentTab calls below can reach it, so starting on tab 3 with no
        // stored username opens the login screen.
        mTabHost.setOnTabChangedListener(this);
        // 设置当前选中项
        if (savedInstanceState != null) {
            mTabHost.setCurrentTab(savedInstanceState.getInt("tab", 0));
        }
        // 初始化导航位置
        int tab = getIntent().getIntExtra(Integer.class.getSimpleName(), -1);
        // The intent value is applied after the saved one: first the extra keyed by Integer's
        // simple name, otherwise the "tab" extra defaulting to 0. One of the two always runs, so
        // the intent decides the tab shown, and with neither extra that is tab 0.
        if (tab != -1) {
            mTabHost.setCurrentTab(tab);
        } else {
            mTabHost.setCurrentTab(getIntent().getIntExtra("tab", 0));
        }
        // 获取存储写入权限
        ImgUtils.verifyStoragePermissions(this);

    }

    /**
     * 设置底部导航 内容
     */
    private View getIndicator(int position) {
        View view = getLayoutInflater().inflate(R.layout.layout_navbar_bottom_tab, null);
        TextView mTxtName = (TextView) view.findViewById(R.id.layout_navbar_bottom_tab_txt_name);
        ImageView mImgIcon = (ImageView) view.findViewById(R.id.layout_navbar_bottom_tab_img);
        // The icon is found by a name built from the position, so position 2 gives
        // indicator_icon_2. A drawable must exist for each index from 0 to 3.
        mImgIcon.setBackgroundResource(ResUtil.getDrawableId(String.format("indicator_icon_%d", position)));
        mTxtName.setText(mTabNames[position]);
        mTagList.add(view);
        return view;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "tab", the key initBaseData reads back when the activity is recreated.
        outState.putInt("tab", mTabHost.getCurrentTab());
    }

    @Override
    public void onTabChanged(String tabId) {
        int position = mTagIDs.indexOf(tabId);
        // When no username is stored, the login screen is opened on top, and the tab switch itself
        // still takes place.
        if(position==3){//判断当前选项卡是否是“我的”
            if(StringUtil.isEmpty(UserInfoDataSave.get(mContext,"username"))) {//判断是否在"我的"选项卡中登录
                LoginActivity.startActivity(mContext);
            }
        }
        mLastTab = position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a "tab" extra, such as one from startActivity, switches to tab 0.
        int tab = intent.getIntExtra("tab", 0);
        mTabHost.setCurrentTab(tab);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startActivityForResult(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, MainActivity.class), HOME_REQUEST_CODE);
    }

    /**
     * The index is stored under "tab", which initBaseData reads on creation and onNewIntent reads
     * on a new intent.
     */
    public static void startAcitivy(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public void changeTab(int tab) {
        // tab is an index in mListFragment order.
        mTabHost.setCurrentTab(tab);
    }

    /**
     * 重写按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, Back included, returns false without calling super.onKeyDown, so the base
        // class's key handling is skipped here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
            exitByTwoClick();

        }
        return false;
    }

    /**
     * 退出程序
     */
    private void exitByTwoClick() {
        // The first press sets isExit, and MyTimerTask clears it after 2000 ms. A second press
        // while the flag is still set calls OriginalityApplication.exitApplication.
        if (!isExit) {
            isExit = true;
            ToastUtil.toastLong(this, "再按一次退出");
            // Each first press creates a new Timer with its own thread, which MyTimerTask cancels
            // once it has run.
            Timer tExit = new Timer();
            tExit.schedule(new MyTimerTask(tExit), 2000); // 如果2秒钟内没有再次按下返回键，则取消退出
        } else {
            OriginalityApplication.exitApplication();
        }
    }


    /**
     * Runs on the Timer's thread, not the UI thread. Cancelling its own Timer after the single run
     * lets that thread end, and clearing isExit makes the next Back press start over.
     */
    private class MyTimerTask extends TimerTask {
        private final Timer mTimer;

        MyTimerTask(Timer timer) {
            mTimer = timer;
        }

        @Override
        public void run() {
            mTimer.cancel();
            isExit = false; // 取消退出
        }
    }
    private MessageReceiver mMessageReceiver;
    /**
     * A sender must use this action with LocalBroadcastManager for MessageReceiver to pick the
     * intent up. The KEY_ constants below are the names of the extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so other classes can tell whether this activity is between onResume and onPause.
     */
    public static boolean isForeground = false;
    @Override
    protected void onResume(){
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause(){
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        // Pairs with the registration in registerMessageReceiver, which onCreate calls, through
        // the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Because it is registered with LocalBroadcastManager, only broadcasts sent through it
        // inside this app reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds text such as "message : hello\n" and adds an "extras : ..." line only
                // when extras is not empty.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Shows the dialog only when the installed build is lower than the server's: installed 5
     * against server 6 shows it, while 6 against 6 does not. Since getVerCode returns -1 when the
     * lookup fails, any server code of 0 or more then shows the dialog.
     */
    public void ShowDialogs(String versionName,int versionCode,String downUrl,String des){
        // Concatenating with "" turns a null version name into the text "null".
        String vername = "" + getVerName(this);
        int vercode = getVerCode(this);
        AlertDialog.Builder builder;
        AlertDialog alertDialog;
        if (vercode < versionCode) {
            builder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so Back or a tap outside cannot close it and the
            // user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setMessage("当前版本："+vername+"\t\t\tBuild:\t" + vercode+ "\n" +
                    "系统版本："+versionName+"\t\t\tBuild:\t" + versionCode+ "\n" +
                    des);

            builder.setTitle("请更新最新版本");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A non-empty URL is opened with ACTION_VIEW and the activity
                            // finishes. An empty URL, or an exception while parsing or starting
                            // it, only shows a toast and leaves MainActivity open.
                            if(!StringUtil.isEmpty(downUrl)){
                                try{
                                    Uri uri = Uri.parse(downUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    finish();
                                }catch (Exception E){
                                    ToastUtil.toastShort(MainActivity.this,"更新操作无效或已经是最新版");
                                }

                            }else{
                                ToastUtil.toastShort(MainActivity.this,"更新操作无效或已经是最新版");
                            }

                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling also leaves this screen: the login screen is started and
                            // MainActivity is finished.
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);

                            finish();
                        }
                    });
            alertDialog = builder.create();
            alertDialog.show();

        }
    }
    public int getVerCode(Context context) {
        int verCode = -1;
        try {
            // The lookup uses the literal package name "org.alvelia", not the context's own
            // package.
            verCode = context.getPackageManager().getPackageInfo(
                    "org.alvelia", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        // Returns -1 when the package cannot be found.
        return verCode;
    }
    public String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo("org.alvelia", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        // Returns "" when the package cannot be found.
        return verName;
    }
}
