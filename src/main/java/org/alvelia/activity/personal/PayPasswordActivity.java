/*
 * Lets the signed-in user set a payment password in two steps: request an SMS code for the stored
 * username, then submit that code with the new password entered twice. addBody inflates the
 * layout, binds the views and fills in the title and phone label. The bound click handler sends
 * the code button to getSMSCode and the confirm button to doSure, which runs checkParam before
 * sure. Both requests are queued asynchronously with the stored session id, show a wait dialog
 * first and close it in either callback.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.TimeButton;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PayPasswordActivity extends BaseTitleTopBarFragmentActivity {


    @BindView(R.id.tmb_code)
    TimeButton mTmbCode;
    /**
     * Shows the stored username, which the code button reads back as the phone number for the SMS
     * request.
     */
    @BindView(R.id.tv_phone)
    TextView textView;
    @BindView(R.id.et_code)
    EditText mEdtSecCode;
    @BindView(R.id.et_pay_password)
    EditText mEdtPassword;
    @BindView(R.id.et_pay_password_again)
    EditText mEdtPasswordAgain;


    @Override
    public void addBody(ViewGroup container) {
        UIUtils.inflate(R.layout.activity_pay_password, container);
        // Binding has to come after inflation so the views exist, and before initBaseData, which
        // writes to textView.
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        mTopTitle.setText("支付密码设置");
        onLeftClick(this);
        textView.setText(UserInfoDataSave.get(mContext, "username"));

    }

    /**
     * Requests an SMS code and toasts the server's message from any parsed response. If the body
     * is null or unreadable, getMsg throws, the catch shows a fixed failure toast instead, and the
     * dialog is already dismissed by then. A transport failure only logs and closes the dialog.
     */
    private void getSMSCode(final String phone_number, String password) {

        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).GetSMSCode("UserApi/ctr/user_output-cash_sms",
                    phone_number, password,
                    UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new Callback<loginEntity>() {

                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {

                    try {
                        dismissWaitDialog();

                        loginEntity codeResponse = response.body();

                        ToastUtil.toastShort(mContext, codeResponse.getMsg());
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "验证码发送失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Both bound views call this method, and the clicked view's id decides which action runs.
     */
    @OnClick({R.id.tmb_code, R.id.btn_suer})
    void onlick(View v) {
        switch (v.getId()) {
            case R.id.btn_suer:
                doSure();
                break;
            case R.id.tmb_code:
                String uersname = TextViewUtil.getTextString(textView);
                try {
                    // This is called before the request, so if it throws, getSMSCode is skipped
                    // and the exception message is toasted.
                    mTmbCode.begin(60);
                    // An empty string is passed as the password argument.
                    getSMSCode(uersname, "");
                } catch (Exception e) {
                    ToastUtil.toastShort(mContext, e.getMessage());
                }
                break;
        }
    }

    /**
     * checkParam throws on the first empty field, and that exception's message becomes the toast.
     * So sure is reached only when all three fields hold text.
     */
    public void doSure() {

        String edtpassword = TextViewUtil.getTextString(mEdtSecCode);
        String newPass = TextViewUtil.getTextString(mEdtPassword);
        String newPassAgain = TextViewUtil.getTextString(mEdtPasswordAgain);
        try {
            checkParam(edtpassword, newPass, newPassAgain);
            sure(edtpassword, newPass, newPassAgain);
        } catch (Exception e) {
            ToastUtil.toastShort(mContext, e.getMessage());
        }
    }

    /**
     * Submits the code and both passwords. The activity closes only when the returned message
     * equals the exact success text. Any other message is just toasted and the form stays open for
     * another attempt.
     */
    private void sure(String verify, String pwd, String repwd) {

        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).revisepaypassword("UserApi/ctr/user_input-save_pay_pwd",
                    verify, pwd, repwd,
                    UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new Callback<loginEntity>() {

                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {

                    try {
                        dismissWaitDialog();

                        loginEntity saveResponse = response.body();

                        ToastUtil.toastShort(mContext, saveResponse.getMsg());

                        if ("修改成功".equals(saveResponse.getMsg())) {
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "支付密码修改失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Checks run in the order code, password, repeat. For example, with a code entered but both
     * passwords blank, only the first-password message is raised.
     */
    private void checkParam(String verify, String pwd, String repwd) throws Exception {
        if (TextUtils.isEmpty(verify)) {
            throw new Exception("请输入短信验证码");
        }
        if (TextUtils.isEmpty(pwd)) {
            throw new Exception("请输入新的支付密码");
        }
        if (TextUtils.isEmpty(repwd)) {
            throw new Exception("请再次输入支付密码");
        }
    }

    /**
     * Needs no extras, because every value comes from the layout or stored user info.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        context.startActivity(intent);
    }
}
