/*
 * Runs a password-reset screen in three steps that share state: opening the screen fetches an
 * image captcha and stores the returned session value, the SMS button checks the phone and captcha
 * text and asks the server to send an SMS code, and the confirm button checks the three remaining
 * fields and posts the reset. The stored "phpsessid" value is sent with both later requests, so
 * the captcha fetch has to finish first. The phone number is captured only when an SMS code is
 * requested, and the reset reuses it. Input checks report problems by throwing an Exception whose
 * message is shown as a toast, and every network call runs asynchronously through Retrofit
 * callbacks.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.CodeEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.RegularUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.widget.TimeButton;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UpdatePassWordActivity extends BaseFragmentActivity {

    @BindView(R.id.fragment_register_edt_name) EditText mEdtName; /**用户名*/
    @BindView(R.id.fragment_register_img_name_clear) ImageView mImgNameClear; /**清除用户名*/
    @BindView(R.id.fragment_register_edt_sec_code) EditText mEdtSecCode; /**短信验证码*/
    @BindView(R.id.fragment_register_tmb_code)  TimeButton mTmbCode; /**获取短信验证码*/
    @BindView(R.id.fragment_register_edt_password) EditText mEdtPassword;  /**密码*/
    @BindView(R.id.fragment_register_img_psw_clear) ImageView mImgPswClear; /**清除密码*/
    @BindView(R.id.fragment_register_again_password) EditText  mEdtAgainPassword; /**确认密码*/
    @BindView(R.id.fragment_register_img_pay_psw_clear) ImageView mImgPayPswClear; /**清除确认密码*/

    @BindView(R.id.iv_twcode)
    ImageView iv_twcode;
    @BindView(R.id.fragment_login_edt_twcode)
    EditText medtTwcode;

    /**
     * Both values are read from their fields only in the SMS branch of Click; doRegister sends
     * phoneNum as it stands, so the reset goes to the number from the last SMS request, not to
     * whatever the field holds now.
     */
    private String phoneNum,TwCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_udate_password);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //透明状态栏

        // The captcha fetch also stores the session value that getSMSCode and register later send,
        // so it runs as soon as the layout is bound.
        initBaseData();
    }

    private void initBaseData() {
        getTwCode();
    }

    /**
     * Every view id listed here is wired to this one method, and the switch picks the action; an
     * id listed here but missing from the switch would do nothing on click.
     */
    @OnClick({R.id.iv_back, R.id.fragment_register_tmb_code, R.id.fragment_register_img_name_clear, R.id.fragment_register_img_psw_clear,
            R.id.fragment_register_img_pay_psw_clear, R.id.fragment_register_btn_sure, R.id.tv_back_login, R.id.iv_twcode})
    public void Click(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back_login: {
                finish();
                break;
            }
            case R.id.iv_twcode:{
                getTwCode();
                break;
            }
            case R.id.fragment_register_tmb_code: {//跳转获取短信验证码
                phoneNum = TextViewUtil.getTextString(mEdtName);
                TwCode = TextViewUtil.getTextString(medtTwcode);
                // checkPhone runs before checkTwcode, and the first failure jumps to the catch;
                // for example, an empty phone field shows the "enter phone" text and the captcha
                // field is not even checked, so getSMSCode is only reached when both pass.
                try {
                    checkPhone();
                    checkTwcode();
                    LogUtil.logD("onNext---------"+phoneNum+"-----"+TwCode );
                    getSMSCode(phoneNum,TwCode);
                } catch (Exception e) {
                    ToastUtil.toastShort(mContext,e.getMessage());
                }
                break;
            }
            case R.id.fragment_register_img_name_clear: {
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtName))) {
                    mEdtName.setText("");
                }
                break;
            }
            case R.id.fragment_register_img_psw_clear: {
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtPassword))) {
                    mEdtPassword.setText("");
                }
                break;
            }
            case R.id.fragment_register_img_pay_psw_clear: {
                if (!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtAgainPassword))) {
                    mEdtAgainPassword.setText("");
                }
                break;
            }
            case R.id.fragment_register_btn_sure: {//点击确认按钮
                doRegister();
                break;
            }
        }
    }



    /*获取短信图文验证码*/
    private void getTwCode() {
        try {
            // enqueue returns at once; the image and session are only updated later, in
            // onResponse.
            Call<CodeEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getTwCode("UserApi/ctr/user_acc-get_verify");
            call.enqueue(new Callback<CodeEntity>() {
                @Override
                public void onResponse(Response<CodeEntity> response, Retrofit retrofit) {
                    try {
                        CodeEntity twCodeResponse = response.body();
                        // A null body throws here into the catch, leaving the old image and
                        // session in place.
                        ImgUtils.showImg(twCodeResponse.getImage(), iv_twcode);
                        // The stored string already carries the "PHPSESSID=" prefix, because
                        // getSMSCode and register pass the stored value straight to their
                        // requests.
                        UserInfoDataSave.save(mContext, "phpsessid", "PHPSESSID=" + twCodeResponse.getPhpsessid());

                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "获取验证码失败");
                    }

                }

                // A network failure shows no message and leaves the previous captcha image and
                // stored session as they were.
                @Override
                public void onFailure(Throwable t) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /*请求获取短信验证码*/
    private void getSMSCode(String username,String twcode){
        try {
            // Each path of the callback, including the exception path, dismisses this dialog.
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .GetSMSCode("UserApi/ctr/user_acc-forget_sms",username,twcode,UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog is dismissed before the body is read, so it closes even when
                        // a null body throws into the catch.
                        dismissWaitDialog();
                        loginEntity codeResponse =  response.body();
                        ToastUtil.toastShort(mContext,codeResponse.getMsg());
                        // An err of 0 starts the countdown on the SMS button with the value 60;
                        // any other err fetches a new captcha so the user can retry with a fresh
                        // image and session.
                        if (codeResponse.getErr()==0){
                            mTmbCode.begin(60);
                        }else {       //请求失败，刷新图文验证码
                            getTwCode();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "验证码发送失败");
                        // A missing or unreadable body also refreshes the captcha, the same as a
                        // rejected request.
                        getTwCode();
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    getTwCode();

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*修改密码*/
    private void register(String username,String code, String password, String passwords) {
        // Sends the phone number from the SMS step, the SMS code, both password entries and the
        // stored session value in one request.
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .updatapassword("UserApi/ctr/user_acc-forget_pwd",username,code,password,passwords,UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity resetResponse =  response.body();
                        ToastUtil.toastShort(mContext,resetResponse.getMsg());
                        // Success is judged by the message text, not by err: only an exact match
                        // with the success text closes the screen, and any other message is shown
                        // while the screen stays open.
                        if ("修改成功".equals(resetResponse.getMsg())){
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "修改失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public void doRegister() {
        // Only these three fields are read here; the phone comes from the earlier SMS request.
        String smsCode = TextViewUtil.getTextString(mEdtSecCode);
        String loginPsw = TextViewUtil.getTextString(mEdtPassword);
        String payPsw = TextViewUtil.getTextString(mEdtAgainPassword);
        try {
            // checkRegisterParam only rejects empty fields, so two different password entries
            // still reach register and are both sent for the server to judge.
            checkRegisterParam(smsCode, loginPsw, payPsw);
            register(phoneNum,smsCode, loginPsw, payPsw);
        } catch (Exception e) {
            ToastUtil.toastShort(mContext,e.getMessage());
        }
    }

    /**
     * Checks for emptiness first and then the format through RegularUtil.isMobileNum; both
     * messages come from string resources, so the toast text follows the app's locale.
     */
    private void checkPhone() throws Exception {
        if (TextUtils.isEmpty(phoneNum)) {
            throw new Exception(ResUtil.getString(R.string.please_input_user_phone));
        }
        if (!RegularUtil.isMobileNum(phoneNum)) {
            throw new Exception(ResUtil.getString(R.string.please_input_correct_phone));
        }
    }

    private void checkTwcode() throws Exception {
        if (TextUtils.isEmpty(TwCode)) {
            throw new Exception("请输入图文验证码");
        }
    }


    /**
     * The fields are checked in screen order, and only the first empty one is reported.
     */
    private void checkRegisterParam(String smsCode, String loginPsw, String payPsw) throws Exception {
        if (TextUtils.isEmpty(smsCode)) {
            throw new Exception("请输入短信验证码");
        }
        if (TextUtils.isEmpty(loginPsw)) {
            throw new Exception("请输入新密码");
        }

        if (TextUtils.isEmpty(payPsw)) {
            throw new Exception("请确认新密码");
        }
    }

    /**
     * Lets other screens open this activity without building the Intent themselves.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UpdatePassWordActivity.class));
    }
}
