/*
 * Login screen that checks a username, password and image verification code, then posts them with
 * a server session id to the login endpoint. The session id comes from the verification-code
 * request. It is kept in UserInfoDataSave under "phpsessid" as a "PHPSESSID=" string, so getTwCode
 * must have stored it before login sends it. A successful login saves the username, stores the
 * session id returned by login, requests user info with it and opens MainActivity. A rejected or
 * failed attempt fetches a new code image. Each time the screen resumes, it requests a new code
 * and calls UserInfoDataSave.clear.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.UserManager;
import org.alvelia.activity.MainActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.CodeEntity;
import org.alvelia.api.entity.entity.UserInfoEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginActivity extends BaseFragmentActivity {

    @BindView(R.id.fragment_login_edt_name)
    EditText mEdtName;

    @BindView(R.id.fragment_login_edt_password)
    EditText mEdtPassword;

    @BindView(R.id.fragment_login_btn_login)
    Button mBtnLogin;

    /**
     * Shows the verification-code image and is also clickable; tapping it goes through Click to
     * getTwCode and loads a fresh code.
     */
    @BindView(R.id.iv_twcode)
    ImageView iv_twcode;

    @BindView(R.id.fragment_login_edt_twcode)
    EditText mEdtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initBaseData();
        // onCreate runs before onResume calls UserInfoDataSave.clear, so the last saved username
        // can still be read here to prefill the name field.
        if(!StringUtil.isEmpty(UserInfoDataSave.get(mContext, "username"))) {
            mEdtName.setText(UserInfoDataSave.get(mContext, "username"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back exits the whole application through OriginalityApplication instead of only closing
        // this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// Back键的keyCode==4
            OriginalityApplication.exitApplication();
        }
        return false;
    }

    private void initBaseData() {
    }

    @OnClick({
            R.id.fragment_login_btn_login,
            R.id.iv_twcode,
            R.id.fragment_login_img_psw_clear,
            R.id.fragment_login_img_name_clear,
            R.id.tv_register,
            R.id.iv_back,
            R.id.tv_forgetpsw
    })
    public void Click(View view) {
        // One handler serves all seven bound views, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                OriginalityApplication.exitApplication();
                break;
            case R.id.fragment_login_img_name_clear:
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtName))) {
                    mEdtName.setText("");
                }
                break;
            case R.id.fragment_login_img_psw_clear:
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtPassword))) {
                    mEdtPassword.setText("");
                }
                break;
            case R.id.iv_twcode:
                getTwCode();
                break;
            case R.id.fragment_login_btn_login:
                String name = TextViewUtil.getTextString(mEdtName);
                String password = TextViewUtil.getTextString(mEdtPassword);
                String twcode = TextViewUtil.getTextString(mEdtCode);
                // login catches its own exceptions, so only validation failures from
                // checkUserParam reach this catch. Their message is toasted after the wait dialog
                // is dismissed and the button is enabled.
                try {
                    // 参数检查,不合格抛出异常msg
                    checkUserParam(name, password, twcode);
                    // 接口调用
                    login(name, password, twcode);
                } catch (Exception e) {
                    dismissWaitDialog();
                    mBtnLogin.setEnabled(true);
                    ToastUtil.toastShort(mContext, e.getMessage());
                }
                break;
            case R.id.tv_forgetpsw:
                UpdatePassWordActivity.startActivity(mContext);
                break;
            case R.id.tv_register:
                RegisterActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the bottom exit animation in place of the default transition whenever this screen
        // finishes.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * 参数检查
     */
    private void checkUserParam(String username, String password, String twcode) throws Exception {
        // Checks run in order and throw at the first failure, so only one message is shown. For
        // example, name "user1" with password "12345" fails the length check (5 < 6) and the code
        // field is never checked, while a 6-character password passes.
        if (TextUtils.isEmpty(username)) {
            throw new Exception(ResUtil.getString(R.string.please_input_user_name));
        }

        if (TextUtils.isEmpty(password)) {
            throw new Exception(ResUtil.getString(R.string.please_input_password));
        }

        if (password.length() < 6) {
            throw new Exception(ResUtil.getString(R.string.msg_pswd_input_is_error));
        }

        if (TextUtils.isEmpty(twcode)) {
            throw new Exception("请输入验证码");
        }
    }

    /**
     * 获取用户信息
     */
    private void getuserinfo() {
        try {
            showWaitDialog();
            // Sends the "phpsessid" value that login saved just before calling this, so the server
            // sees the logged-in session.
            Call<UserInfoEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getuserinfo(
                            "UserApi/ctr/user_output-user_home",
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Response<UserInfoEntity> response, Retrofit retrofit) {
                    try{
                        dismissWaitDialog();

                        UserInfoEntity userInfoResponse = response.body();

                        // verify_status is stored as a string. Any exception here, such as a null
                        // body on an error response, is swallowed and nothing is saved.
                        UserInfoDataSave.save(mContext, "verify_status", userInfoResponse.getUser_info().getVerify_status() + "");

                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only closes the wait dialog; no message is shown.
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getTwCode 获取验证码
     */
    private void getTwCode() {
        try {
            // Fetches a new code image together with the server session it belongs to; login later
            // sends that session with the typed code.
            Call<CodeEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getTwCode("UserApi/ctr/user_acc-get_verify");
            call.enqueue(new Callback<CodeEntity>() {
                @Override
                public void onResponse(Response<CodeEntity> response, Retrofit retrofit) {
                    try{
                        CodeEntity twCodeResponse = response.body();
                        ImgUtils.showImg(twCodeResponse.getImage(), iv_twcode);

                        // Overwrites any earlier session id, so the next login sends the session
                        // of the most recently shown image.
                        UserInfoDataSave.save(mContext, "phpsessid", "PHPSESSID=" + twCodeResponse.getPhpsessid());

                    } catch (Exception e) {
                        // Reached when the body is null or showImg throws; the user is told the
                        // code could not be loaded.
                        LogUtil.logD("onResponse-----getTwCode" + e.getMessage());
                        ToastUtil.toastShort(mContext, "获取验证码失败");
                    }
                }

                // Network failures are silent: the old image and stored session id stay in place.
                @Override
                public void onFailure(Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    private void login(String username, String password, String twcode) {
        try {
            // The wait dialog opened here is closed in both callbacks.
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .loginPost(
                            "UserApi/ctr/user_acc-user_login",
                            username,
                            password,
                            twcode,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try{
                        dismissWaitDialog();

                        loginEntity loginResponse = response.body();
                        ToastUtil.toastShort(mContext, loginResponse.getMsg());

                        // err 0 means success; the server message has already been toasted either
                        // way.
                        if(loginResponse.getErr() == 0) {
                            UserInfoDataSave.save(mContext, "username", username);
                            // the retrofit2 managers read the user code from UserManager
                            UserManager.getInstanse().getUser().setUsername(username);
                            UserManager.getInstanse().setUser(UserManager.getInstanse().getUser());
                            // Must be saved before getuserinfo on the next step, because that
                            // request reads "phpsessid". This replaces the session id that came
                            // with the code image.
                            UserInfoDataSave.save(mContext, "phpsessid", "PHPSESSID=" + loginResponse.getPhpsessid());

                            getuserinfo();

                            // MainActivity opens without waiting for the user-info response, so
                            // verify_status may be saved after MainActivity has started.
                            MainActivity.startAcitivy(mContext, 0);
                        } else {
                            // Every unsuccessful path, whether a rejected login, a bad response or
                            // a network failure, loads a new code image and session, so the user
                            // must enter the new code.
                            getTwCode();
                        }

                    } catch (Exception e) {
                        // Reached when the body is null or a call above throws.
                        LogUtil.logD("onResponse-----login" + e.getMessage());
                        ToastUtil.toastShort(mContext, "登录失败");
                        getTwCode();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                    getTwCode();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getTwCode only enqueues its request, so the clear below runs first and the session id
        // from the response is stored afterwards.
        getTwCode();
        UserInfoDataSave.clear(mContext);

    }
}
