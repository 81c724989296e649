/*
 * Lets the user confirm one product passed in the launch intent, pick a quantity, enter a name,
 * phone and address, and then place and pay for the order. startActivity stores the item as a
 * serializable extra, which initBaseData reads back to fill the views and the price and stock
 * fields. The minus and plus buttons keep good_num between 1 and good_stock and recompute the
 * total. The pay button validates the form and calls good_order. A successful order reply opens a
 * password popup whose button calls pay_order, and an accepted payment closes this screen and
 * opens OderActivity.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.OderActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.GoodsListEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.RegularUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ConfirmOrderActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_good_title)
    TextView tv_good_title;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_good_stock)
    TextView tv_good_stock;
    @BindView(R.id.btn_zj)
    Button btn_zj;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_tel)
    EditText et_user_tel;
    @BindView(R.id.et_user_add)
    EditText et_user_add;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    private GoodsListEntity.GoodsListBean listBean;
    /**
     * Unit price kept as text and parsed with Float.parseFloat each time the quantity changes.
     */
    private String good_price;
    private int good_id;
    /**
     * Quantity, starting at 1 and kept within 1 to good_stock by the minus and plus buttons.
     */
    private int good_num =1;
    /**
     * Stock count from the item; a value of 0 blocks both the plus button and payment.
     */
    private int good_stock =0;

    @Override
    public void addBody(ViewGroup $parent) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_confirm_order, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("确认订单");
    }


    private void initBaseData() {
        // Requires the listBean extra set by startActivity; without it listBean is null and the
        // next line throws.
        listBean = (GoodsListEntity.GoodsListBean) getIntent().getSerializableExtra("listBean");
        tv_good_title.setText(listBean.getGood_title());
        tv_good_price.setText(listBean.getGood_price()+"EBC");
        good_price = listBean.getGood_price();
        good_id = listBean.getGood_id();
        tv_good_stock.setText("库存:"+listBean.getGood_num());
        good_stock = listBean.getGood_num();

        // The total starts at the unit price because the quantity starts at 1.
        btn_zj.setText("总计："+good_price+"E");

        List<String> list_pic = new ArrayList<>();
        // Only the first entry of the comma-separated image list is shown, with its path appended
        // to a fixed host prefix.
        list_pic.addAll(Arrays.asList(listBean.getGood_img().split(",")));
        String path = "http://app.shop.example" + list_pic.get(0);
        ImgUtils.showImg(mContext, path, imageview);
    }

    @OnClick({R.id.jian,R.id.jia,R.id.btn_pay})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.jian:
                // Example: at quantity 1, minus only shows a toast; at 3 it drops to 2 and the
                // total becomes price times 2, so a price of 2.5 shows 总计：5.0E.
                if(good_num<=1){
                    ToastUtil.toastShort(mContext, "不能再减了");
                    return;
                }else{
                    good_num = good_num-1;
                    tv_good_num.setText(good_num+"");
                    btn_zj.setText("总计："+Float.parseFloat(good_price)*good_num+"E");
                }
                break;
            case R.id.jia:
                // Plus stops at stock: with good_stock 3 and good_num 3 it only shows a toast.
                if(good_num>= good_stock){
                    ToastUtil.toastShort(mContext, "不能再加了");
                    return;
                }
                good_num = good_num+1;
                tv_good_num.setText(good_num+"");
                btn_zj.setText("总计："+Float.parseFloat(good_price)*good_num+"E");
                break;
            case R.id.btn_pay:
                String user_name = TextViewUtil.getTextString(et_user_name);
                String user_tel = TextViewUtil.getTextString(et_user_tel);
                String user_add = TextViewUtil.getTextString(et_user_add);

                // Checks run in order and only the first failure is shown. The order is sent only
                // when stock is nonzero and all three fields are filled with a phone number that
                // RegularUtil.isMobileNum accepts.
                if(good_stock ==0|| StringUtil.isEmpty(""+good_stock)){
                    ToastUtil.toastShort(mContext, "暂时缺货");
                }else if (StringUtil.isEmpty(user_name)) {
                    ToastUtil.toastShort(mContext, "请输入姓名");
                } else if (StringUtil.isEmpty(user_tel)) {
                    ToastUtil.toastShort(mContext, "请输入电话");
                }else if (!RegularUtil.isMobileNum(user_tel)) {
                    ToastUtil.toastShort(mContext, "请输入正确手机号");
                }else if (StringUtil.isEmpty(user_add)) {
                    ToastUtil.toastShort(mContext, "请输入地址");
                }else{
                    good_order(good_id,user_name,user_tel,user_add,good_num);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the order with the id and quantity as strings plus the stored session value. On err 0,
     * the returned order id goes to click for the payment step; any other err only closes the
     * dialog.
     */
    private void good_order(final int good_id, String user_name, String user_tel, String user_add, final int good_num) {
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).good_order(
                    "UserApi/ctr/user_input-good_order"
                    ,""+good_id
                    ,user_name
                    ,user_tel
                    ,user_add
                    ,""+good_num
                    , UserInfoDataSave.get(mContext,"phpsessid")
            );

            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        final loginEntity orderResponse = response.body();
                        // A null body throws here into the catch, which only logs it, so no popup
                        // appears.
                        if (orderResponse.getErr() == 0) {
                            click(orderResponse.getOrder_id());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login"+t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the payment popup, then wires its submit button. The button checks only
     * that the password has at least 6 characters before calling pay_order with this order id.
     */
    public void click(final String order_id) {
        View customView = View.inflate(this, R.layout.layout_test, null);
        Button button = (Button) customView.findViewById(R.id.but_submit);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) customView.findViewById(R.id.again_paypswd_pet);
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(customView)
                .show();

          button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(again_paypswd_pet.getText().length()<6){
                                ToastUtil.toastShort(mContext, "请正确输入支付密码");
                            }else {
                                pay_order(order_id, again_paypswd_pet.getText().toString());
                            }
                        }
                    });

    }

    /**
     * Pays the order with the entered password and toasts the reply's message. err 0, code 1084 or
     * code 1082 closes this screen and opens OderActivity; any other result leaves the popup open
     * for another try.
     */
    private void pay_order(String order_id,String pay_pwd) {
        try {
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).pay_order(
                    "UserApi/ctr/user_input-pay_order"
                    , order_id
                    , pay_pwd
                    , UserInfoDataSave.get(mContext,"phpsessid")
            );

            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        final loginEntity payOrderResponse = response.body();
                        ToastUtil.toastShort(mContext, payOrderResponse.getMsg());
                        LogUtil.logD("onFailure-----login"+payOrderResponse.getCode());
                        if (payOrderResponse.getErr() == 0 || payOrderResponse.getCode() == 1084 || payOrderResponse.getCode() == 1082 ) {
                            // finish only marks the activity to close, so the start call on the
                            // next line still runs.
                            finish();
                            OderActivity.startActivity(mContext);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Packs the item as a serializable extra under the key listBean, which initBaseData reads.
     */
    public static void startActivity(Context context, GoodsListEntity.GoodsListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
