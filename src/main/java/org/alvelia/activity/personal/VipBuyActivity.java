/*
 * Shows a two-plan VIP purchase screen, asks for a payment password in a pop-up and submits the
 * purchase through Retrofit. Tapping a plan card highlights it, changes the shown price and
 * records vip_type. Tapping buy opens the password pop-up built by click(), and its submit button
 * passes the entered text to buy_vip. buy_vip sends vip_type, the password and the saved
 * phpsessid, shows the server message, may open the recharge screen, and when err is 0 saves state
 * "1" and closes.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.Pay.RechargeActviity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.datasave.updateDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VipBuyActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_item1)
    LinearLayout ll_item1;
    @BindView(R.id.ll_item2)
    LinearLayout ll_item2;
    /**
     * Plan sent to the server: 0 for the first card (price 49) and 1 for the second (price 119).
     * It starts at 0, so buying without tapping a card submits plan 0.
     */
    private int vip_type=0;
    /**
     * Inflates activity_vipbuy into the base activity's body before ButterKnife.bind, because
     * binding looks the annotated views up in what is already inflated.
     */
    @Override
    public void addBody(ViewGroup viewGroup) {
        UIUtils.inflate(R.layout.activity_vipbuy,viewGroup);
        ButterKnife.bind(this);

        initBaseData();

        onLeftClick(this);
        mTopTitle.setText("VIP套餐");
    }

    private void initBaseData() {
    }


    @OnClick({R.id.ll_item1,R.id.ll_item2,R.id.ll_buy})
    void onclick(View view){
        switch (view.getId()) {
            case R.id.ll_item1:
                // The red border marks the chosen card and the grey border the other, so only one
                // card looks selected at a time.
                ll_item1.setBackground(getResources().getDrawable(R.drawable.biankuang_red));
                ll_item2.setBackground(getResources().getDrawable(R.drawable.biankuang_hui));
                tv_money.setText("49");
                vip_type=0;
                break;
            case R.id.ll_item2:
                ll_item2.setBackground(getResources().getDrawable(R.drawable.biankuang_red));
                ll_item1.setBackground(getResources().getDrawable(R.drawable.biankuang_hui));
                vip_type=1;
                tv_money.setText("119");
                break;
            case R.id.ll_buy:
                click();
                break;
        }
    }
    private void buy_vip(String money_pwd){
        try {
            showWaitDialog();
            Server service = ServerUtils.getInstance().create(Server.class);
            // vip_type+"" turns the int into text, so plan 1 is sent as "1". The session id is
            // read from UserInfoDataSave under the key phpsessid.
            Call<loginEntity> call = service.buy_vip("UserApi/ctr/user_input-buy_vip",vip_type+"",money_pwd, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity loginR= response.body();
                        ToastUtil.toastShort(mContext, loginR.getMsg());
                        // Code 1108 opens RechargeActviity after the toast. This check is separate
                        // from the err check below, so one reply can trigger both.
                        if(loginR.getCode()==1108){
                            RechargeActviity.startActivity(mContext);
                        }
                        // When err is 0, state is saved as "1" through updateDataSave and this
                        // screen is finished.
                        if(loginR.getErr()==0){
                            updateDataSave.save(mContext, "state","1");
                            VipBuyActivity.this.finish();
                        }
                    }catch (Exception ex) {
                        dismissWaitDialog();
                        ToastUtil.toastShort(mContext, "购买失败，请稍后重试");
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public  void click() {
        View contantView = View.inflate(this, R.layout.layout_test, null);
        Button but_submit = (Button) contantView.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet=(PasswordInputView) contantView.findViewById(R.id.again_paypswd_pet);
        // The pop-up is shown before the submit listener is attached. Both steps run on the UI
        // thread, so no tap can be handled in between.
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))//增加按钮
                .setView(contantView)//设置contentView
                .show();
        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input shorter than 6 characters, for example 5 digits, is rejected with a toast.
                // Input of 6 or more characters goes to buy_vip.
                if(again_paypswd_pet.getText().length()<6){
                    ToastUtil.toastShort(mContext,"请正确输入支付密码");
                }else{
                    buy_vip(again_paypswd_pet.getText().toString());
                }
            }
        });
    }
    public static void startActivity(Context context) {
        Intent mIntent = new Intent(context, VipBuyActivity.class);
        context.startActivity(mIntent);
    }
}
