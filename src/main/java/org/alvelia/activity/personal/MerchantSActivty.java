/*
 * Shows the user's merchant certification screen and runs its three-state flow, driven by
 * store_status from the launching Intent. initView sets up the button and the ll_show panel for
 * the starting state. onlick routes each button press, by the current state, to a password popup
 * or a confirm dialog, and each confirmed action posts to the server through one of three enqueued
 * calls. On a response with err 0 the callback rewrites store_status and updates the same views,
 * so the field and the views must change together: 0 goes to 1 via apply_store, 1 to 2 via
 * unlock_store, and 2 back to 1 via cancel_unlock.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.PasswordInputView;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class MerchantSActivty extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.btn_renzheng)
    Button btn_renzheng;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_img_head)
    ImageView iv_img_head;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * Current certification state, read once from the Intent and afterwards changed only by
     * successful server callbacks; onlick reads it on every press. Any value other than 0, 1 or 2,
     * such as the -1 default when the extra is missing, leaves the button at its layout defaults
     * and makes presses do nothing.
     */
    private int store_status;
    @Override
    public void addBody(ViewGroup $parent) {
        mTopTitle.setText("商家认证");
        UIUtils.inflate(R.layout.activity_merchants, $parent);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays,
        // since this screen collects the payment password.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        onLeftClick(this);
        initView();
    }

    private void initView() {
        // The user ID and avatar path are read from values saved locally through UserInfoDataSave;
        // the avatar path is appended to a fixed host and loaded as a circular image.
        tv_id.setText("ID: "+ UserInfoDataSave.get(mContext,"user_id"));
        ImgUtils.LoadCircleImage(mContext,"http://app.example"+ UserInfoDataSave.get(mContext,"avatar"),iv_img_head);
        store_status = getIntent().getIntExtra("store_status",-1);
        // unlock_day is used only in the state 2 label; it is -1 when the caller gives no value.
        int unlock_day = getIntent().getIntExtra("unlock_day",-1);
        LogUtil.logD("onFailure-----apply_store"+store_status);
        // State 0, not yet certified: the info panel is hidden and the button offers to apply.
        if (store_status==0){
            ll_show.setVisibility(View.GONE);
            btn_renzheng.setEnabled(true);
            btn_renzheng.setText("申请认证");
        }else if (store_status==1){
            ll_show.setVisibility(View.VISIBLE);
            btn_renzheng.setEnabled(true);
            btn_renzheng.setBackground(getResources().getDrawable(R.drawable.selector_btn_hui25));
            btn_renzheng.setText("注销认证");
        }else if (store_status==2){
            ll_show.setVisibility(View.GONE);
            btn_renzheng.setEnabled(true);
            btn_renzheng.setBackground(getResources().getDrawable(R.drawable.selector_btn_hui25));
            // Text size drops to 12 so the long countdown label fits; the callbacks that return to
            // state 1 set it back to 20.
            btn_renzheng.setTextSize(12);
            btn_renzheng.setText("取消认证中(倒计时："+unlock_day+"天) 可点击恢复认证");
        }
    }
    @OnClick({R.id.btn_renzheng})
    void onlick(View view){
        switch (view.getId()) {
            case R.id.btn_renzheng:
                if (store_status==0){
                    click();
                }else if (store_status==1){
                    doLogout();
                }else if (store_status==2){
                    doLogout1();
                }
                break;
        }
    }
    /**
     * Confirm dialog for state 1; only the positive button starts unlock_store, while the negative
     * button closes the dialog without sending anything.
     */
    public void doLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认注销认证?");
        builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                unlock_store();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(ResUtil.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Confirm dialog for state 2; the positive button starts cancel_unlock, and the negative
     * button only closes the dialog.
     */
    public void doLogout1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认恢复认证?");
        builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                cancel_unlock();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(ResUtil.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds the password popup from layout_test, hiding the pay-way section and showing the
     * amount section, then waits for the submit press.
     */
    public void click() {
        View food = View.inflate(MerchantSActivty.this, R.layout.layout_test, null);
        Button but_submit = (Button) food.findViewById(R.id.but_submit);
        final LinearLayout ll_paymoney = (LinearLayout) food.findViewById(R.id.ll_paymoney);
        LinearLayout ll_pay = (LinearLayout) food.findViewById(R.id.ll_payway);
        ll_pay.setVisibility(View.GONE);
        ll_paymoney.setVisibility(View.VISIBLE);
        final PasswordInputView again_paypswd_pet = (PasswordInputView) food.findViewById(R.id.again_paypswd_pet);
        final PopWindow popWindow = new PopWindow(MerchantSActivty.this, "", "", PopWindow.PopWindowStyle.PopUp);
        popWindow.setView(food);
        popWindow.show();
        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than 6 entered characters only shows a toast and keeps the popup open; for
                // example, 5 digits stay here, while 6 close the popup and pass the text to
                // apply_store.
                if (again_paypswd_pet.getText().length() < 6) {
                    ToastUtil.toastShort(mContext, "请正确输入支付密码");
                } else {
                    popWindow.dismiss();
                    apply_store(again_paypswd_pet.getText().toString());
                }

            }
        });
    }
    /**
     * Sends the payment password with the stored session id. The call is enqueued, so the result
     * arrives later in onResponse or onFailure, and both close the wait dialog opened here.
     */
    private void apply_store(String pay_word) {
        showWaitDialog();
        try {
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).apply_store("UserApi/ctr/user_input-apply_store", pay_word, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        loginEntity applyStoreResponse  = response.body();
                        // The wait dialog closes before err is checked. Any exception in this
                        // block, such as from a null body, ends in the catch, which only logs it.
                        dismissWaitDialog();
                        LogUtil.logD("onFailure-----apply_store成功");
                        ToastUtil.toastShort(mContext, applyStoreResponse.getMsg());
                        // Only err 0 moves the screen to state 1; any other code just shows the
                        // server message and leaves the state as it was.
                        if (applyStoreResponse.getErr()==0){
                            store_status=1;
                            ToastUtil.toastShort(mContext,applyStoreResponse.getMsg());
                            ll_show.setVisibility(View.VISIBLE);
                            btn_renzheng.setText("注销认证");
                            btn_renzheng.setEnabled(true);
                            btn_renzheng.setBackground(getResources().getDrawable(R.drawable.selector_btn_hui25));
                            btn_renzheng.setTextSize(20);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----apply_store"+t.getMessage());
                    dismissWaitDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Asks the server to move from certified to cancellation pending, sending only the session id;
     * success sets state 2 and shows the countdown label.
     */
    private void unlock_store() {
        showWaitDialog();
        try {
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).unlock_store("UserApi/ctr/user_input-unlock_store", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        loginEntity unlockStoreResponse  = response.body();
                        // The state changes only when err == 0.
                        if (unlockStoreResponse.getErr()==0){
                            dismissWaitDialog();
                            ToastUtil.toastShort(mContext,unlockStoreResponse.getMsg());
                            store_status=2;
                            ll_show.setVisibility(View.GONE);
                            btn_renzheng.setEnabled(true);
                            btn_renzheng.setBackground(getResources().getDrawable(R.drawable.selector_btn_hui25));
                            btn_renzheng.setTextSize(12);
                            btn_renzheng.setText("取消认证中(倒计时：15天) 可点击恢复认证");
                        }else {
                            dismissWaitDialog();
                            ToastUtil.toastShort(mContext,unlockStoreResponse.getMsg());
                        }
                    }catch (Exception ex){
                        // An exception while reading the response, such as from a null body, only
                        // closes the wait dialog and leaves the state unchanged.
                        dismissWaitDialog();
                    }

                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Asks the server to restore certification from state 2; success returns to state 1 and sets
     * text size 20 again after the smaller countdown label.
     */
    private void cancel_unlock() {
        showWaitDialog();
        try {
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).cancel_unlock("UserApi/ctr/user_input-cancel_unlock", UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        loginEntity cancelUnlockResponse  = response.body();
                        if (cancelUnlockResponse.getErr()==0){
                            dismissWaitDialog();
                            ToastUtil.toastShort(mContext,cancelUnlockResponse.getMsg());
                            store_status=1;
                            ll_show.setVisibility(View.VISIBLE);
                            btn_renzheng.setEnabled(true);
                            btn_renzheng.setBackground(getResources().getDrawable(R.drawable.selector_btn_hui25));
                            btn_renzheng.setText("注销认证");
                            btn_renzheng.setTextSize(20);
                        }else {
                            dismissWaitDialog();
                            ToastUtil.toastShort(mContext,cancelUnlockResponse.getMsg());
                        }
                    }catch (Exception ex){
                        dismissWaitDialog();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });
        }catch (Exception e){
            // If building or enqueueing the call throws, the wait dialog opened above is closed
            // here.
            dismissWaitDialog();
            e.printStackTrace();
        }


    }
    /**
     * Launch helper: callers pass the state and the remaining days, which initView reads back
     * under these same extra keys.
     */
    public static void startActivity(Context context,int store_status,int unlock_day){
        context.startActivity(new Intent(context,MerchantSActivty.class)
            .putExtra("store_status",store_status).putExtra("unlock_day",unlock_day));
    }
}
