/*
 * Lets the user enter an amount, pick one of two payment rows and request a recharge order. The
 * pay button starts disabled and follows whether et_money holds text. Row taps set pay_type and
 * swap the check icons, and the pay button calls pay. pay sends the amount, pay_type and the value
 * saved under "phpsessid" through Retrofit; when the reply has err 0, its order string goes to
 * MyALipayUtils to start payment. The screen enrols through addDeleteActivity so that
 * claerActivity can finish it.
 */
package org.alvelia.Pay;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.AlipayEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RechargeActviity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_weixinpay)
    LinearLayout ll_weixinpay;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.imageview_ali)
    ImageView imageview_ali;
    @BindView(R.id.imageview_weixin)
    ImageView imageview_weixin;
    @BindView(R.id.et_money)
    EditText et_money;

    /**
     * Sent to the server as a string: 0 at start and after tapping ll_alipay, 1 after tapping
     * ll_weixinpay.
     */
    private int pay_type =0;

    @Override
    public void addBody(ViewGroup container) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_recharge, container);
        ButterKnife.bind(this);
        initBaseData();
        // Disabled at first because the field starts empty, and the watcher below only runs on
        // later edits.
        btn_pay.setEnabled(false);
        onLeftClick(this);
        mTopTitle.setText("充值");
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state depends only on whether the text is empty as StringUtil.isEmpty
                // judges it, so any typed character enables it.
                if (!StringUtil.isEmpty(TextViewUtil.getTextString(et_money))){
                        btn_pay.setEnabled(true);
                }else{
                            btn_pay.setEnabled(false);
                }


            }
        });
    }

    private void initBaseData() {

    }

    @OnClick({R.id.ll_alipay,R.id.ll_weixinpay,R.id.btn_pay})
    void onclick(View view){
        // Both row cases set both icons, so the chosen row shows ic_gou and the other shows
        // ic_goude.
        switch (view.getId()) {
            case R.id.ll_alipay:
                pay_type =0;
                imageview_ali.setImageDrawable(getResources().getDrawable(R.mipmap.ic_gou));
                imageview_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.ic_goude));
                break;
            case R.id.ll_weixinpay:
                pay_type =1;
                imageview_ali.setImageDrawable(getResources().getDrawable(R.mipmap.ic_goude));
                imageview_weixin.setImageDrawable(getResources().getDrawable(R.mipmap.ic_gou));
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    private void pay() {
        try {
            Call<AlipayEntity> call = null;

            // The dialog is dismissed in onResponse and in onFailure of the callback below.
            showWaitDialog();

            // Arguments in order are the endpoint path, the raw amount text, pay_type as a string
            // and the session value saved under "phpsessid"; for example, 50 with the ll_weixinpay
            // row chosen sends "50" and "1".
            call = ServerUtils.getInstance().create(Server.class).alipay("UserApi/ctr/user_input-recharge_apply",TextViewUtil.getTextString(et_money),pay_type+"",UserInfoDataSave.get(mContext,"phpsessid"));

            // enqueue sends the request without blocking this method; the outcome arrives in one
            // of the two callbacks.
            call.enqueue(new Callback<AlipayEntity>() {
                @Override
                public void onResponse(Response<AlipayEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        AlipayEntity alipayResponse = response.body();
                        // body() is null when the response was unsuccessful or carried no body, so
                        // the HTTP code is logged and a failure toast is shown instead.
                        if (alipayResponse == null) {
                            LogUtil.logD("onResponse-----recharge empty body, code=" + response.code());
                            ToastUtil.toastShort(mContext, "充值失败");
                            return;
                        }
                        LogUtil.logD("OrderString-----OrderString=="+alipayResponse.getOrderString());
                        // Only err 0 leads on to payment; any other err value leaves the screen as
                        // it is.
                        if (alipayResponse.getErr() == 0) {
                            MyALipayUtils.ALiPayBuilder aLiPayBuilder=new MyALipayUtils.ALiPayBuilder();
                            aLiPayBuilder.build().toALiPay(RechargeActviity.this,alipayResponse.getOrderString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /*跳到充值页面*/
    public static void startActivity(Context startActivity) {
        Intent intent = new Intent(startActivity, RechargeActviity.class);
        startActivity.startActivity(intent);
    }
}
