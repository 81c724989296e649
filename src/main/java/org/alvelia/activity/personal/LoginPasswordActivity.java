/*
 * Screen for changing the login password. It shows the saved username, reads the old, new and
 * confirm fields, and rejects any empty field. It then posts all three with the saved session id.
 * The wait dialog opens before the request and closes in both callbacks. The screen closes only
 * when the reply's message equals one exact success text; any other reply is only toasted.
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

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginPasswordActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.et_oldpassword)
    EditText mEdtOldpassword;

    @BindView(R.id.et_password)
    EditText mEdtPassword;

    @BindView(R.id.et_passwords)
    EditText mEdtPasswords;

    @Override
    public void addBody(ViewGroup $parent) {
        // The layout must be inflated into $parent before ButterKnife.bind, which finds the bound
        // views by id.
        UIUtils.inflate(R.layout.activity_login_password, $parent);
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        mTopTitle.setText("登录密码设置");
        this.onLeftClick(this);

        // Shows the value LoginActivity saves under "username" after a successful login.
        tv_username.setText(UserInfoDataSave.get(mContext, "username"));
    }

    @OnClick({
            R.id.btn_sure
    })
    void onlick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                doSure();
                break;
        }
    }

    public void doSure() {
        String oldpassword = TextViewUtil.getTextString(mEdtOldpassword);
        String password = TextViewUtil.getTextString(mEdtPassword);
        String passwords = TextViewUtil.getTextString(mEdtPasswords);
        // Validation errors carry a user-facing message, which is toasted; no request is sent in
        // that case.
        try {
            // 参数检查,不合格抛出异常msg
            checkParam(oldpassword, password, passwords);
            // 接口调用
            sure(oldpassword, password, passwords);
        } catch (Exception e) {
            ToastUtil.toastShort(mContext, e.getMessage());
        }
    }

    private void sure(String oldpassword, String password, String passwords) {
        try {
            showWaitDialog();
            // Sends the old password, new password and confirmation as typed, plus the session id
            // stored under "phpsessid".
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class)
                    .revisepassword(
                            "UserApi/ctr/user_input-save_login_pwd",
                            oldpassword,
                            password,
                            passwords,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try{
                        dismissWaitDialog();

                        loginEntity saveResponse = response.body();
                        ToastUtil.toastShort(mContext, saveResponse.getMsg());

                        // Success is recognized only by an exact match on the message text; the
                        // err field is not read here.
                        if("修改成功".equals(saveResponse.getMsg())) {
                            finish();
                        }
                    } catch (Exception e) {
                        // A null body or any other exception gives a generic failure toast; the
                        // dialog was already closed by the first line of the try.
                        ToastUtil.toastShort(mContext, "修改失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure closes the dialog without telling the user.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 参数检查
     */
    private void checkParam(String oldpassword, String password, String passwords) throws Exception {
        // Only emptiness is checked, in field order, and the first empty field's message is
        // reported.
        if (TextUtils.isEmpty(oldpassword)) {
            throw new Exception("请输入原密码");
        }

        if (TextUtils.isEmpty(password)) {
            throw new Exception("请输入新密码");
        }

        if (TextUtils.isEmpty(passwords)) {
            throw new Exception("请确认新密码");
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        context.startActivity(intent);
    }
}
