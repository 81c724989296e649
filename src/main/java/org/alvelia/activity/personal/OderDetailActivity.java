/*
 * Shows one order, chosen by the order_id intent extra, and lets the user pay for it, cancel it or
 * confirm its receipt. addBody binds the views and starts getOrderDetail. Its response fills the
 * labels, stores pay_status in state and sets the action row by that status. onclick then sends
 * btn_pay either to the password popup (click, then pay_order) or to sure_order, and sends
 * btn_quxiao to cancel. Each request shows the wait dialog, sends the order id with the stored
 * phpsessid, and dismisses the dialog on response or failure; the three action requests close the
 * activity when the server answers err 0.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.OderDetailEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OderDetailActivity extends BaseTitleTopBarFragmentActivity{

    @BindView(R.id.tv_good_title)
    TextView tv_good_title;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_tel)
    TextView tv_user_tel;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_oder_state)
    TextView tv_oder_state;
    @BindView(R.id.iv_good_img)
    ImageView iv_good_img;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.btn_quxiao)
    Button btn_quxiao;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    /**
     * Read once from the intent in initBaseData and passed to every request; if the extra is
     * absent it is null and is sent as null.
     */
    private String order_id;
    /**
     * pay_status of the loaded order. It stays 0 until getOrderDetail's response arrives, so tapping
     * btn_pay before then opens the password popup.
     */
    private int state;

    @Override
    public void addBody(ViewGroup $parent) {
        // ButterKnife.bind must come after the inflate because it looks views up in the inflated
        // layout. initBaseData must come after the bind because the response callbacks write to
        // the bound fields.
        UIUtils.inflate(R.layout.activity_oder_details, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("购买详情");
    }

    @OnClick({ R.id.btn_pay,R.id.btn_quxiao})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // btn_pay serves two states. For 3, getOrderDetail relabels it and it confirms receipt.
                // For 0 it asks for the pay password. Other states do nothing here.
                if(state==3){//待确认
                    sure_order(order_id);
                }else if(state==0){//未付款
                    click();
                }
                break;
            case R.id.btn_quxiao:
                // The cancel request is sent whatever the state is. Only the layout rules in
                // getOrderDetail decide whether btn_quxiao can be reached.
                cancel(order_id);
                break;
        }
    }

    private void initBaseData() {
        order_id = getIntent().getStringExtra("order_id");
        getOrderDetail(order_id);
    }

    /**
     * 点击弹出窗口
     *
     */
    public void click() {
        // Each call inflates a fresh layout and builds a new popup, so each tap on btn_pay in
        // state 0 opens another one. The submit listener is attached within this same UI-thread
        // call, before any tap on it can be handled.
        View customView = View.inflate(this, R.layout.layout_test, null);
        Button but_submit = (Button) customView.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) customView.findViewById(R.id.again_paypswd_pet);
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(customView)
                .show();

        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked. Fewer than 6 characters shows a toast and sends
                // nothing; 6 or more goes to pay_order with the text as entered.
                if(again_paypswd_pet.getText().length()<6){
                    ToastUtil.toastShort(mContext,"请正确输入支付密码");
                }else {
                    pay_order(order_id,again_paypswd_pet.getText().toString());
                }
            }
        });
    }

    /**
     * On err 0 the activity finishes; any other err leaves it open with the server's message
     * toasted. A transport failure only dismisses the dialog and shows the user no message.
     */
    private void pay_order(String order_id,String pay_pwd) {
        try {
            showWaitDialog();
            Server requestApi = ServerUtils.getInstance().create(Server.class);
            Call<loginEntity> call = requestApi.pay_order("UserApi/ctr/user_input-pay_order",order_id,pay_pwd, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response,
                                       Retrofit retrofit) {
                    // A null body makes getMsg throw. The catch reports it, and the wait dialog
                    // is already dismissed by then.
                    try {
                        dismissWaitDialog();
                        loginEntity data = response.body();
                            ToastUtil.toastShort(mContext,data.getMsg());
                            LogUtil.logD("onFailure-----login" + data.getErr());
                            if(data.getErr()==0){
                                LogUtil.logD("getErrgetErr成功");
                                finish();
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext,"请求失败");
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
     * Same flow as pay_order but without a password: the response message is toasted and err 0
     * closes the activity. A null body lands in the catch, which shows the request-failed toast.
     */
    private void cancel(String order_id){
        try {
            showWaitDialog();
            Server requestApi = ServerUtils.getInstance().create(Server.class);
            Call<loginEntity> call = requestApi.cancel("UserApi/ctr/user_input-cancel_order",order_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response,
                                       Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity data = response.body();
                        ToastUtil.toastShort(mContext,data.getMsg());
                        LogUtil.logD("onFailure-----login" + data.getErr());
                        if(data.getErr()==0){
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext,"请求失败");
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
     * Sends the sure_order path through the same Server.cancel method that cancel uses, so both
     * pass the order id and session id in the same form. The response handling matches cancel.
     */
    private void sure_order(String order_id){
        try {
            showWaitDialog();
            Server requestApi = ServerUtils.getInstance().create(Server.class);
            Call<loginEntity> call = requestApi.cancel("UserApi/ctr/user_input-sure_order",order_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response,
                                       Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity data = response.body();
                        ToastUtil.toastShort(mContext,data.getMsg());
                        LogUtil.logD("onFailure-----login" + data.getErr());
                        if(data.getErr()==0){
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext,"请求失败");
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
     * Loads the order and sets the screen state from it: the labels come from order_info, state is
     * kept for onclick, and the switch sets the action row for each pay_status.
     */
    private void getOrderDetail(String order_id) {
        try {
            showWaitDialog();
            Server requestApi = ServerUtils.getInstance().create(Server.class);
            Call<OderDetailEntity> call = requestApi.recruit_info("UserApi/ctr/user_output-recruit_info",order_id,UserInfoDataSave.get(mContext,"phpsessid"));
            call.enqueue(new Callback<OderDetailEntity>() {
                @Override
                public void onResponse(Response<OderDetailEntity> response,
                                       Retrofit retrofit) {
                    try {
                        // Stays null for a pay_status outside 0 to 5. The status label then ends
                        // in "null", and ll_pay keeps whatever visibility it already had.
                        String oder_state=null;
                        dismissWaitDialog();
                        OderDetailEntity data = response.body();
                        tv_good_title.setText(data.getOrder_info().getGood_title());
                        tv_order_price.setText("¥"+data.getOrder_info().getGood_price());
                        tv_good_num.setText("购买数量：X"+data.getOrder_info().getGood_num());
                        tv_order_num.setText("购买单号："+data.getOrder_info().getOrder_num());
                        tv_user_name.setText("收货人："+data.getOrder_info().getUser_name());
                        tv_user_tel.setText("收货电话："+data.getOrder_info().getUser_tel());
                        tv_user_address.setText("收货地址："+data.getOrder_info().getUser_address());
                        // The image is loaded from the good_img path appended to a fixed host
                        // prefix.
                        ImgUtils.showImg(mContext,"http://shop.example"+data.getOrder_info().getGood_img(), iv_good_img);
                        // Set before the switch. If any earlier line throws, state keeps its old
                        // value and the catch hides ll_pay.
                        state=data.getOrder_info().getPay_status();
                        switch (data.getOrder_info().getPay_status()){
                            case 0:
                                oder_state="待支付";
                                ll_pay.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                oder_state="已付款";
                                ll_pay.setVisibility(View.GONE);
                                break;
                            case 2:
                                ll_pay.setVisibility(View.GONE);
                                oder_state="已过期";
                                break;
                            // For 3, ll_pay is left as it is and only the cancel button is hidden.
                            // The remaining btn_pay is relabelled, and onclick maps it to
                            // sure_order.
                            case 3:
                                btn_quxiao.setVisibility(View.GONE);
                                btn_pay.setText("确认收货");
                                oder_state="已发货";
                                break;
                            case 4:
                                ll_pay.setVisibility(View.GONE);
                                oder_state="已完成";
                                break;
                            case 5:
                                ll_pay.setVisibility(View.GONE);
                                oder_state="已取消";
                                break;
                        }
                        tv_oder_state.setText("订单状态："+oder_state);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Hiding ll_pay on any failure, such as a null body or null order_info,
                        // keeps both actions out of reach when the order could not be shown.
                        ll_pay.setVisibility(View.GONE);
                        ToastUtil.toastShort(mContext,"请求失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Unlike a failed parse, a transport failure leaves ll_pay as laid out and
                    // shows no toast.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
