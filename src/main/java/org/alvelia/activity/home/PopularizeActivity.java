/*
 * Publishes a promotion for one task. The screen loads per-unit prices in money and EBC, lets the
 * user enter a multiple and pick a currency, and shows the total live. The button opens a popup
 * for a six-character pay password and then posts the promotion. On success the screen closes and
 * MissionTuiActivity opens. The shared state links the steps: type selects which price the text
 * watcher and tabs use and is sent with the request. The prices are filled by the price response,
 * and task_id comes from the launching intent.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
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

import java.math.BigDecimal;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.mission.MissionTuiActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.Promotion_priceEntity;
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
import retrofit.Response;
import retrofit.Retrofit;

public class PopularizeActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.et_task_multiplenum)
    EditText et_task_multiplenum;
    @BindView(R.id.tv_check_ebc)
    TextView tv_check_ebc;
    @BindView(R.id.tv_check_money)
    TextView tv_check_money;
    @BindView(R.id.tv_promotion_price)
    TextView tv_promotion_price;
    @BindView(R.id.tv_task)
    TextView tv_task;
    /**
     * 1 selects money (元) and 2 selects EBC (个); it is sent to the server as "1" or "2".
     */
    private int type = 1;
    /**
     * The prices stay null until promotion_price succeeds with err 0, and multiply returns "0"
     * while they are null. task_id is the "task_id" extra passed to startActivity.
     */
    private String price_ebc, price_money,task_id;

    @Override
    public void addBody(ViewGroup viewRoot) {
        UIUtils.inflate(R.layout.activity_popularize, viewRoot);
        ButterKnife.bind(this);
        // Runs before the text watcher is attached, so setting the initial "1.5" does not fire
        // afterTextChanged.
        initBaseData();
        // The price response fills the money labels, matching the initial type of 1.
        promotion_price();
        onLeftClick(this);
        mTopTitle.setText("推广悬赏");

        et_task_multiplenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.logD("输入完成" + TextViewUtil.getTextString(et_task_multiplenum));
                // An empty field shows a zero total and disables the button. Otherwise the total
                // is recomputed with the selected currency's price: input "2" with price_money
                // "0.5" shows "1.0元".
                switch (type) {
                    case 1:
                        if (StringUtil.isEmpty(TextViewUtil.getTextString(et_task_multiplenum))) {
                            tv_task.setText("0元");
                            btn.setEnabled(false);
                        } else {
                            tv_task.setText(multiply(TextViewUtil.getTextString(et_task_multiplenum), price_money) + "元");
                            btn.setEnabled(true);
                        }
                        break;
                    case 2:
                        if (StringUtil.isEmpty(TextViewUtil.getTextString(et_task_multiplenum))) {
                            tv_task.setText("0个");
                            btn.setEnabled(false);
                        } else {
                            tv_task.setText(multiply(TextViewUtil.getTextString(et_task_multiplenum), price_ebc) + "个");
                            btn.setEnabled(true);
                        }

                        break;
                }
            }
        });

    }

    private void initBaseData() {
        et_task_multiplenum.setText("1.5");
        et_task_multiplenum.setSelection(et_task_multiplenum.length());
        task_id=getIntent().getStringExtra("task_id");
    }

    /**
     * Multiplies exactly with BigDecimal, then converts through float to text. "1.5" times "0.3"
     * gives 0.45, shown as "0.45". A blank or null operand returns "0" instead.
     */
    private String multiply(String num, String price) {
        if (num == null || num.trim().length() == 0 || price == null || price.trim().length() == 0) {
            return "0";
        }
        return new BigDecimal(num.trim()).multiply(new BigDecimal(price.trim())).floatValue() + "";
    }

    /**
     * The two tabs set type before recomputing the total, so later keystrokes and the submitted
     * request use the chosen currency.
     */
    @OnClick({R.id.tv_check_money, R.id.tv_check_ebc, R.id.btn})
    void onclick(View v) {

        switch (v.getId()) {
            case R.id.tv_check_money:
                type = 1;
                // The chosen tab gets the rounded background and white text, and the other tab is
                // reset to blue text with no background.
                tv_check_money.setBackground(getResources().getDrawable(R.drawable.biankuang_yuanjiao25));
                tv_check_money.setTextColor(getResources().getColor(R.color.white));
                tv_check_ebc.setBackground(null);
                tv_check_ebc.setTextColor(getResources().getColor(R.color.app_blue));
                tv_promotion_price.setText(price_money + "元");
                tv_task.setText(multiply(TextViewUtil.getTextString(et_task_multiplenum), price_money) + "元");
                break;
            case R.id.tv_check_ebc:
                type = 2;
                tv_check_ebc.setBackground(getResources().getDrawable(R.drawable.biankuang_yuanjiao25));
                tv_check_ebc.setTextColor(getResources().getColor(R.color.white));
                tv_check_money.setBackground(null);
                tv_check_money.setTextColor(getResources().getColor(R.color.app_blue));
                tv_promotion_price.setText(price_ebc + "个");
                tv_task.setText(multiply(TextViewUtil.getTextString(et_task_multiplenum), price_ebc) + "个");
                break;
            case R.id.btn:
                click();

                break;
            default:
                break;
        }
    }

    /**
     * The task id travels as an extra and is read back in initBaseData.
     */
    public static void startActivity(Context context,String task_id) {
        Intent intent = new Intent(context, PopularizeActivity.class);
        intent.putExtra("task_id",task_id);
        context.startActivity(intent);
    }

    /**
     * Shows the layout_test view in a PopWindow. The submit listener is attached after show, which
     * works because it only fires on a later tap.
     */
    private void click() {
        View contentView = View.inflate(this, R.layout.layout_test, null);
        Button but_submit = (Button) contentView.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) contentView.findViewById(R.id.again_paypswd_pet);

        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(contentView).show();

        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fewer than six characters only shows a toast. Six or more submits the password.
                if (again_paypswd_pet.getText().length() < 6) {
                    ToastUtil.toastShort(mContext, "请正确输入支付密码");
                } else {
                    public_promotion(again_paypswd_pet.getText().toString());
                }
            }
        });
    }

    /**
     * Sends task_id, type as text, the raw multiple text, the pay password and the session id. The
     * wait dialog shown here is dismissed in both callbacks.
     */
    private void public_promotion(String pay_pwd) {

        try {


            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).public_promotion("UserApi/ctr/task_promotion-public_promotion",
                    task_id, type + ""
                    , TextViewUtil.getTextString(et_task_multiplenum)
                    , pay_pwd
                    , UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> arg0, Retrofit arg1) {
                    try {
                        // Dismissed before the body is read, so a null body caught below still
                        // closes the dialog.
                        dismissWaitDialog();
                        loginEntity data = arg0.body();
                        LogUtil.logD("onFailure-----task_id" + task_id);
                        // The server's message is toasted whatever err is. Only err 0 leaves the
                        // screen.
                        ToastUtil.toastShort(mContext,data.getMsg());
                        if (data.getErr()==0){
                            // Closes this screen and opens the mission screen through mContext.
                            finish();
                            MissionTuiActivity.startActivity(mContext);
                        }

                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "推广失败");
                    }

                }

                @Override
                public void onFailure(Throwable arg0) {
                    // A network failure logs the message and closes the wait dialog without a
                    // toast.
                    LogUtil.logD("onFailure-----login" + arg0.getMessage());
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The wait dialog is shown before the request and closed in each callback.
     */
    private void promotion_price() {

        showWaitDialog();
        try {
            Call<Promotion_priceEntity> call = ServerUtils.getInstance().create(Server.class)
                    .promotion_price("UserApi/ctr/task_promotion-promotion_price", UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new retrofit.Callback<Promotion_priceEntity>() {
                @Override
                public void onResponse(Response<Promotion_priceEntity> arg0, Retrofit arg1) {
                    try {
                        Promotion_priceEntity data = arg0.body();
                        // Dismissed before the err check, so both outcomes close the dialog.
                        dismissWaitDialog();
                        // A non-zero err leaves both prices null, so totals keep showing "0" until
                        // a new request.
                        if (data.getErr() == 0) {
                            price_ebc = data.getPrice_ebc();
                            price_money = data.getPrice_money();
                            tv_promotion_price.setText(price_money + "元");
                            tv_task.setText(multiply(TextViewUtil.getTextString(et_task_multiplenum), price_money) + "元");

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable arg0) {
                    LogUtil.logD("onFailure-----apply_store" + arg0.getMessage());
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
