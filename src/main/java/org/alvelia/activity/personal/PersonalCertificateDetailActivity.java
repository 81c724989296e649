/*
 * Shows the signed-in user's identity verification record. Once the layout is inflated and its
 * views are bound, one asynchronous request fetches the record using the saved session value. Its
 * callback fills the name, ID number, bank card, bank and status labels and loads an image. A wait
 * dialog is shown before the request and closed in both callbacks; failures are only logged and
 * nothing is retried.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.VerifyEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PersonalCertificateDetailActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_id_num)
    TextView tv_id_num;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.tv_verify_status)
    TextView tv_verify_status;
    @BindView(R.id.imageview)
    ImageView imageview;

    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_personal_detail_certificate, $parent);
        // Binding has to follow the inflate, because the views it looks up exist only once the
        // layout is attached to $parent; initBaseData then writes to them.
        ButterKnife.bind(this);
        initBaseData();
    }

    private void initBaseData() {
        mTopTitle.setText("个人认证信息");
        onLeftClick(this);
        getverify();

    }

    private void getverify() {
        try {
            showWaitDialog();
            // The request sends the session value kept in the user info store; an exception while
            // building or enqueueing the call is caught by the outer catch and printed.
            Call<VerifyEntity> call = ServerUtils.getInstance().create(Server.class).getverify("UserApi/ctr/user_output-user_verify", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<VerifyEntity>() {
                @Override
                public void onResponse(Response<VerifyEntity> response, Retrofit retrofit) {
                    try {
                        // The dialog is closed before the body is read, so a null body or missing
                        // verify_info, which throw inside this try, still close it and end up only
                        // in the log.
                        dismissWaitDialog();
                        VerifyEntity verifyResponse = response.body();
                        // Only err 0 fills the labels; any other err leaves them as the layout set
                        // them.
                        if (verifyResponse.getErr() == 0) {
                            tv_user_name.setText(verifyResponse.getVerify_info().getUser_name());
                            tv_id_num.setText(verifyResponse.getVerify_info().getId_num());
                            tv_bank_card.setText(verifyResponse.getVerify_info().getBank_card());
                            tv_open_bank.setText(verifyResponse.getVerify_info().getOpen_bank());

                            String verify=null;
                            // Maps the numeric status to a label: 0 awaiting review, 1 passed, 2
                            // rejected with a prompt to contact support, 3 three-factor check
                            // passed and awaiting review; any other value leaves verify null.
                            switch (verifyResponse.getVerify_info().getVerify_status()) {
                                case 0:
                                    verify = "等待审核";
                                    break;
                                case 1:
                                    verify = "通过";
                                    break;
                                case 2:
                                    verify = "未通过，请联系客服";
                                    break;
                                case 3:
                                    verify = "三要素认证通过,待审核";
                                    break;
                            }
                            tv_verify_status.setText(verify);
                            // The image path from the response is appended to a fixed media host
                            // before ImgUtils loads it into imageview.
                            ImgUtils.showImg("http://media.example"+verifyResponse.getVerify_info().getAlipay_img(), imageview);

                        }

                    } catch (Exception e) {
                        LogUtil.logD("onResponse-----verify " + e);

                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    // A transport failure only logs and closes the dialog; the labels keep their
                    // layout text.
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the screen with no extras, since everything it shows comes from the request.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PersonalCertificateDetailActivity.class);
        context.startActivity(intent);
    }

}
