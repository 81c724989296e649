/*
 * Drives a registration screen in three network steps. On creation it loads a captcha image and
 * stores the returned session as a "phpsessid" value. The SMS-code button checks the phone and
 * captcha fields, then asks the server to text a code, sending that stored session. The register
 * button checks the invite code, SMS code and both passwords, then posts them with the phone
 * number captured at the SMS step. Every check throws an Exception whose message is shown as a
 * toast, and any failed SMS request loads a new captcha.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class RegisterActivity extends BaseFragmentActivity {

    /**
     * Both fields are filled only in the SMS-code branch of Click, so phoneNum is null until that
     * button has been tapped. doRegister sends this stored value, not what the phone field holds
     * at register time.
     */
    private String TwCode;
    private String  phoneNum;
    @BindView(R.id.fragment_register_edt_name)
    EditText mEdtName;                                  //账号
    @BindView(R.id.fragment_register_img_name_clear)
    ImageView mImgNameClear;                            //手机号清除
    @BindView(R.id.fragment_register_edt_sec_code)
    EditText mEdtSecCode;                              //输入验证码
    @BindView(R.id.fragment_register_tmb_code)
    TimeButton mTmbCode;                               //验证码
    @BindView(R.id.fragment_register_edt_password)
    EditText mEdtPassword;                             //密码
    @BindView(R.id.fragment_register_img_psw_clear)
    ImageView mImgPswClear;                             //密码清除
    @BindView(R.id.fragment_register_pay_password)
    EditText mEdtPayPassword;                          //支付密码
    @BindView(R.id.fragment_register_img_pay_psw_clear)
    ImageView mImgPayPswClear;                          //支付密码清除
    @BindView(R.id.fragment_register_btn_register)
    Button mRegisterBtnLogin;                    //注册
    @BindView(R.id.iv_twcode)
    ImageView iv_twcode;
    @BindView(R.id.fragment_login_edt_twcode)
    EditText medtTwcode;

    @BindView(R.id.et_invite)
    EditText medInvite;

    /**
     * ButterKnife.bind must come after setContentView because it looks views up in the inflated
     * layout. getTwCode must come after bind because its callback writes into iv_twcode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        getTwCode();
    }

    /**
     * One handler serves every listed id and branches on view.getId(); the generated binding
     * forwards each of these views' clicks here.
     */
    @OnClick({
            R.id.iv_back,R.id.iv_twcode,R.id.fragment_register_tmb_code, R.id.fragment_register_invite_clear,
            R.id.fragment_register_img_name_clear, R.id.fragment_register_img_psw_clear,
            R.id.fragment_register_img_pay_psw_clear, R.id.fragment_register_btn_register,R.id.tv_back_login

    })

        public void  Click(View view) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.iv_twcode:
                    getTwCode();
                    break;
                // Phone and captcha text are read, then checked in that order. The first check
                // that fails throws, its message is toasted, and no SMS request is sent.
                case R.id.fragment_register_tmb_code:
                    phoneNum = TextViewUtil.getTextString(mEdtName);
                    TwCode= TextViewUtil.getTextString(medtTwcode);
                    try {
                        checkPhone();
                        checkTwcode();
                        getSMSCode(phoneNum,TwCode);
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, e.getMessage());
                    }
                    break;

                case R.id.fragment_register_invite_clear:
                    // Each clear branch blanks its field only when it holds text; an empty field
                    // is left untouched.
                    if(!TextUtils.isEmpty(TextViewUtil.getTextString(medInvite))){
                        medInvite.setText("");
                    }
                    break;
                case R.id.fragment_register_img_name_clear:
                    if(!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtName))){
                        mEdtName.setText("");
                    }
                    break;
                case R.id.fragment_register_img_psw_clear:
                    if(!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtPassword))){
                        mEdtPassword.setText("");
                    }
                    break;
                case R.id.fragment_register_img_pay_psw_clear:
                    if(!TextUtils.isEmpty(TextViewUtil.getTextString(mEdtPayPassword))){
                        mEdtPayPassword.setText("");
                    }
                    break;
                case R.id.fragment_register_btn_register:
                    doRegister();
                    break;

                case R.id.tv_back_login:

                    finish();
                    break;
            }
    }


    /**
     * Loads the captcha image and saves the session under key "phpsessid". Network failures are
     * ignored and a bad body shows a toast, both leaving the old image and session in place.
     */
    private void getTwCode() {
        try {
            // A new Server proxy is built on each call rather than kept in a field.
            Server server = ServerUtils.getInstance().create(Server.class);
            Call<CodeEntity> call =server.getTwCode("UserApi/ctr/user_acc-get_verify");
            call.enqueue(new Callback<CodeEntity>() {
                @Override
                public void onResponse(Response<CodeEntity> response, Retrofit retrofit) {
                    try {
                        // A null body, such as on a non-2xx response, throws here into the catch
                        // below.
                        CodeEntity twCodeResponse = response.body();
                        ImgUtils.showImg(twCodeResponse.getImage(),iv_twcode);
                        // Storing "PHPSESSID=" plus the returned id lets getSMSCode and register
                        // send the session under which this captcha was issued. A new captcha
                        // replaces the stored value.
                        UserInfoDataSave.save(mContext,"phpsessid","PHPSESSID="+twCodeResponse.getPhpsessid()) ;
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "获取验证码失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wait dialog and sends the phone, the typed captcha and the stored session. The
     * callback decides between starting the countdown and loading a new captcha.
     */
    private void getSMSCode(String userphone,String user_twcode) {
        try {
            showWaitDialog();
            Server server = ServerUtils.getInstance().create(Server.class);
            Call<loginEntity> call = server.GetSMSCode("UserApi/ctr/user_acc-register_msg_code",userphone,user_twcode,UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity codeResponse = response.body();
                        ToastUtil.toastShort(mContext, codeResponse.getMsg());
                        // err 0 starts the TimeButton countdown with 60. Any other err, a null
                        // body (caught below) or a network failure loads a fresh captcha and
                        // session, so the user must type the new image's text.
                        if (codeResponse.getErr()==0) {
                            mTmbCode.begin(60);
                        }else{
                            getTwCode();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "验证码发送失败");
                        getTwCode();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Network failures only log, close the dialog and reload the captcha; the user
                    // sees no message.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                    getTwCode();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request pattern as getSMSCode, sending the invite, phone, SMS code, both passwords and
     * the stored session. The screen closes only when the server answers err 0.
     */
    private void register(String invite,String username, String code,String log_pwd,String pay_pwd) {
        try {
            showWaitDialog();
            Server server = ServerUtils.getInstance().create(Server.class);
            Call<loginEntity> call = server.register("UserApi/ctr/user_acc-register",invite, username,code,log_pwd,pay_pwd,UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity registerResponse = response.body();
                        ToastUtil.toastShort(mContext, registerResponse.getMsg());
                        if (registerResponse.getErr()==0) {
                            // The phone number captured at the SMS step is saved under "username"
                            // before finish().
                            UserInfoDataSave.save(mContext,"username",username);
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "注册失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure just closes the dialog and leaves the form filled for
                    // another try.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
   注册
   */
    public void doRegister() {
        // getTextString is used to read each field as a String.
        String invite    = TextViewUtil.getTextString(medInvite);
        String smsCode   = TextViewUtil.getTextString(mEdtSecCode);
        String loginPsw  = TextViewUtil.getTextString(mEdtPassword);
        String payPsw    = TextViewUtil.getTextString(mEdtPayPassword);
        try {
            // Validation runs before any request, so an empty field stops here with its message
            // toasted and no dialog shown.
            checkRegisterParam(invite,smsCode,loginPsw,payPsw);
            register(invite,phoneNum,smsCode,loginPsw,payPsw);
        } catch (Exception e) {
            ToastUtil.toastShort(mContext, e.getMessage());
        }
    }

    /**
     * The empty check comes first so a blank entry gets the "please input" message rather than the
     * format error from RegularUtil.isMobileNum.
     */
    private void checkPhone() throws Exception {
        if (TextUtils.isEmpty(phoneNum)) {
            throw new Exception(ResUtil.getString(R.string.please_input_user_phone));
        } else if (!RegularUtil.isMobileNum(phoneNum)) {
            throw new Exception(ResUtil.getString(R.string.please_input_correct_phone));
        }
    }

    /*
验证图文验证码
 */
    private void checkTwcode() throws Exception {
        // Only emptiness is checked; whether the text matches the image is left to the server's
        // SMS response.
        if (TextUtils.isEmpty(TwCode)) {
            throw new Exception("请输入图文验证码");
        }
    }

    /*
    注册参数
     */
    private void checkRegisterParam(String invite,String sec_code,String newPassword,String qrPassword) throws Exception {
        // Fields are checked in the order invite, SMS code, login password, pay password, and only
        // the first missing one is reported. Lengths and content are not checked.
        if (TextUtils.isEmpty(invite)) {
            throw new Exception("请填写邀请码");
        }
        if (TextUtils.isEmpty(sec_code)) {
            throw new Exception("请输入短信验证码");
        } else if (TextUtils.isEmpty(newPassword)) {
            throw new Exception("请输入登录密码");
        } else if (TextUtils.isEmpty(qrPassword)) {
            throw new Exception("请输入支付密码");
        }
    }
    /*
   启动Activity
    */
    public static void startActivity(Context context) {
        // The Intent carries no extras, so the screen always starts with empty fields and a fresh
        // captcha.
        Intent mIntent = new Intent(context,RegisterActivity.class);
        context.startActivity(mIntent);
    }
}
