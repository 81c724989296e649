/*
 * Lets the user request a withdrawal from the stored wallet balance. When the screen opens, it
 * starts an asynchronous fee lookup, shows the balance and keeps the typed amount no larger than
 * it. Applying goes through several steps: identity check and minimum amount, then a confirmation
 * popup with the computed fee, then a pay-password popup, and finally the withdraw request.
 * fee_num and fee_start are shared between the fee lookup and the confirmation step, and
 * record_type is shared between the payment-choice dialog and the request.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.datasave.YueDataSave;
import org.alvelia.activity.personal.ProcedureFeeActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.FeeEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class WithdrawActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.et_yue)
    EditText et_yue;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.btn_apply_cash)
    Button btn_apply_cash;
    @BindView(R.id.tv_fee_num)
    TextView tv_fee_num;

    /**
     * The position of the chosen name is what gets sent as record_type, so 0 and 1 map to these
     * two entries in this order.
     */
    private String[] paymentnames = {"收款码", "银行卡"};
    /**
     * Index 0 makes the first option preselected the first time the choice dialog opens, which
     * matches the record_type default.
     */
    private WithdrawActivity.RadioOnClick paymentRadioOnClick = new WithdrawActivity.RadioOnClick(0);
    private int record_type = 0;
    /**
     * Both stay null until the fee lookup succeeds; click9 refuses to continue while either is
     * missing.
     */
    String fee_num;
    String fee_start;
    @Override
    public void addBody(ViewGroup bodyLayout) {
        UIUtils.inflate(R.layout.activity_withdraw, bodyLayout);
        ButterKnife.bind(this);
        // The lookup runs in the background; the apply button stays disabled until an amount is
        // typed, which gives it time to finish.
        apply_fee();
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("提现申请");
        mTvRight.setVisibility(View.VISIBLE);
        btn_apply_cash.setEnabled(false);
        mTvRight.setText("提现记录");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawRecordActivity.startActivity(mContext);
            }
        });

        et_yue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with balance 100.00, typing 150 replaces the text with 100.00 and moves
                // the cursor to the end. That setText runs this watcher again, but 100.00 is not
                // greater than itself, so the loop stops.
                if (!StringUtil.isEmpty(TextViewUtil.getTextString(et_yue))) {
                    try {
                        if (Float.parseFloat(TextViewUtil.getTextString(et_yue)) > Float.parseFloat(TextViewUtil.getTextString(tv_yue))) {
                            et_yue.setText(tv_yue.getText().toString());
                            et_yue.setSelection(et_yue.getText().length());
                        }
                    } catch (NumberFormatException e) {
                        // The amount or the balance is not a number yet; the text is left as typed.
                        LogUtil.logD("afterTextChanged-----" + e.getMessage());
                    }
                    // Any non-empty text enables the button, even text that failed to parse above.
                    btn_apply_cash.setEnabled(true);
                } else {
                    btn_apply_cash.setEnabled(false);
                }

            }
        });
    }

    private void apply_fee() {
        try {
            showWaitDialog();
            Call<FeeEntity> call = ServerUtils.getInstance().create(Server.class).apply_fee("UserApi/ctr/user_output-apply_fee",UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<FeeEntity>() {
                @Override
                public void onResponse(Response<FeeEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        FeeEntity data = response.body();
                        // Only a zero error code stores the fee values; any other code leaves them
                        // null and the fee link text unchanged.
                        if (data.getErr() == 0) {
                            fee_num = data.getFee_num();
                            fee_start = data.getFee_start();
                            LogUtil.logD("onFailure-----login"+fee_start+"----"+fee_num);
                            tv_fee_num.setText("查看手续费详情");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable arg0) {
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBaseData() {
        // The balance shown here is also the limit the text watcher compares against.
        tv_yue.setText(YueDataSave.get(mContext,"wallet"));
        et_yue.setHint("可申请" + YueDataSave.get(mContext, "wallet") + "元");
        et_yue.setSelection(et_yue.getText().length());
    }

    @OnClick({R.id.ll_zhanghao, R.id.btn_apply_cash,R.id.tv_fee_num})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_zhanghao:
                AlertDialog paymentDialog = new AlertDialog.Builder(mContext)
                        .setTitle("选择收款账号")
                        .setSingleChoiceItems(paymentnames, paymentRadioOnClick.getIndex(), paymentRadioOnClick)
                        .create();
                // The type has to be set before the dialog can be clicked, because RadioOnClick
                // chooses its action by this type.
                paymentRadioOnClick.setType("payment");
                paymentDialog.show();
                break;
            case R.id.btn_apply_cash:
                // Only a verification status of 1 may withdraw; the 5 yuan minimum is checked only
                // after that.
                if (UserInfoDataSave.get(mContext,"verify_status").equals("1")){
                    if (Float.parseFloat(TextViewUtil.getTextString(et_yue)) < 5.0f) {
                        ToastUtil.toastShort(mContext, "单次提现金额不得小于5元");
                    } else {
                        click9();
                    }
                }else {
                    ToastUtil.toastShort(mContext, "请先通过个人认证");
                }
                break;
            case R.id.tv_fee_num:
                ProcedureFeeActivity.startActivity(mContext);
                break;
        }
    }

    public void click9(){
        View dailog_content_view = View.inflate(this,R.layout.dailog_cash, null);
        TextView textView1 = (TextView) dailog_content_view.findViewById(R.id.textView1);
        TextView textView2 = (TextView) dailog_content_view.findViewById(R.id.textView2);
        TextView textView3 = (TextView) dailog_content_view.findViewById(R.id.textView3);
        String shouxufei;
        String yue;
        // If the fee lookup has not succeeded yet, it is retried and the user has to tap again; no
        // confirmation is shown.
        if (fee_num == null || fee_start == null) {
            ToastUtil.toastShort(mContext, "手续费信息获取失败，请稍后重试");
            apply_fee();
            return;
        }
        // The fee is the larger of amount times fee_num and the fixed fee_start. Example: with
        // rate 0.01 and minimum 2, an amount of 100 gives 1, which is not above 2, so the fee is 2
        // and 98 arrives; an amount of 500 gives a fee of 5 and 495 arrives.
        if (Float.parseFloat(TextViewUtil.getTextString(et_yue))*Float.parseFloat(fee_num)>Float.parseFloat(fee_start)){
            shouxufei = Float.parseFloat(TextViewUtil.getTextString(et_yue))*Float.parseFloat(fee_num)+"";
            yue = Float.parseFloat(TextViewUtil.getTextString(et_yue))*(1-Float.parseFloat(fee_num))+"";
        }else{
            shouxufei = fee_start+"";
            yue = Float.parseFloat(TextViewUtil.getTextString(et_yue))-(Float.parseFloat(fee_start))+"";
        }
        textView1.setText("您本次申请体现金额为:"+TextViewUtil.getTextString(et_yue)+"元");
        // The float results are turned into strings and parsed back, so they can be shown rounded
        // to two decimals.
        textView2.setText("手续费为:"+String.format("%.2f", Double.parseDouble(shouxufei))+"元");
        textView3.setText("实际到账金额为:"+String.format("%.2f", Double.parseDouble(yue))+"元");
        TextView tv_cancel = (TextView) dailog_content_view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) dailog_content_view.findViewById(R.id.tv_sure);
        PopWindow dialog = new PopWindow(this, "", "", PopWindow.PopWindowStyle.PopAlert);
        dialog.setView(dailog_content_view);
        dialog.show();
        final PopWindow finalDialog = dialog;
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });
        final PopWindow finalDialog1 = dialog;
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes this popup before the password popup opens, so only one is
                // shown at a time.
                finalDialog1.dismiss();
                click();
            }
        });
    }


    public void click() {
        View v = View.inflate(this,R.layout.layout_test, null);
        Button but_submit = (Button) v.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) v.findViewById(R.id.again_paypswd_pet);
        new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp).addItemAction(new PopItemAction("选项")).setView(v).show();
        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A password shorter than six characters is rejected on the spot; nothing is sent.
                if (again_paypswd_pet.getText().length()<6){
                    ToastUtil.toastShort(mContext,"请正确输入支付密码");
                }else {
                    apply_cash(again_paypswd_pet.getText().toString());
                }
            }
        });
    }

    private void apply_cash(String text) {
        try {
            showWaitDialog();
            // The request sends the pay password, the amount text as typed, the chosen payment
            // type and the session id.
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).apply_cash("UserApi/ctr/user_input-apply_cash",text,TextViewUtil.getTextString(et_yue),record_type+"",UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity data = response.body();
                        ToastUtil.toastShort(mContext,data.getMsg());
                        // Every reply shows the server's message; only a zero error code then
                        // opens the withdrawal records.
                        if (data.getErr() == 0)
                        WithdrawRecordActivity.startActivity(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Once a reply has arrived, the request may already have been processed,
                        // so the user is sent to the records rather than being told it failed.
                        ToastUtil.toastShort(mContext, "提现结果未知，请查看提现记录");
                    }
                }

                @Override
                public void onFailure(Throwable arg0) {
                    // A network failure only logs and closes the wait dialog; the user gets no
                    // message.
                    LogUtil.logD("onFailure-----login" +arg0.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a click in the single-choice dialog. It remembers the chosen index so the next
     * dialog opens with the same item selected, and it acts according to the type that was set
     * before the dialog was shown.
     */
    class RadioOnClick implements DialogInterface.OnClickListener {
        private int index;//选中项的索引
        private String type;

        public RadioOnClick(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            setIndex(whichButton);
            // Switching on a null type throws, so setType must be called before the dialog is
            // clicked; any type other than payment only stores the index.
            switch (getType()) {
                case "payment":
                    tv_payment.setText(paymentnames[whichButton]);
                    record_type = whichButton;
                    break;
            }
            dialog.dismiss();
        }
    }

    /**
     * Launches this screen from any context; it needs no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }
}
