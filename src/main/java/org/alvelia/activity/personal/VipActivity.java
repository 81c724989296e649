/*
 * Shows the user's membership status. It loads the user id and avatar from stored user info, then
 * asks the server for vip info and switches between a renewal view with the end time and a
 * purchase prompt. The request runs on create and again on each resume while the stored "state"
 * value equals "1". Clicks either go back, open the membership detail page or open the purchase
 * page.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.datasave.updateDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.VipInfoEntity;
import org.alvelia.util.ImgUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class VipActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.bt_buy)
    Button bt_buy;
    @BindView(R.id.tv_vip_info)
    TextView tv_vip_info;
    @BindView(R.id.ll_is_vip)
    LinearLayout ll_is_vip;
    @BindView(R.id.tv_vip_time)
    TextView tv_vip_time;
    @BindView(R.id.tv_vip_detail)
    TextView tv_vip_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        // The response updates views bound by the line above, so this call must come after
        // ButterKnife.bind.
        buy_vip();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Underlines the detail link. ANTI_ALIAS_FLAG is set alongside it because Paint.setFlags
        // replaces all existing flags.
        tv_vip_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initBaseData();
    }

    @OnClick({R.id.rv_left, R.id.bt_buy,R.id.tv_vip_detail})
    void onlick(View view) {
        switch (view.getId()) {
            case R.id.rv_left:
                finish();
                break;
            case R.id.tv_vip_detail:
                VipDetailActivity.startActivity(mContext);
                break;
            case R.id.bt_buy:
                VipBuyActivity.startActivity(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateDataSave.get must not return null here, since equals is called on its result.
        if(updateDataSave.get(mContext,"state").equals("1")){
            buy_vip();
        }

    }

    /**
     * Fetches vip info with the stored phpsessid. If err is 0 and is_vip is 1, it shows the renew
     * label, hides the intro text and shows the end time; any other is_vip shows the open label
     * and the intro. A non-zero err, a null body or a network failure only hides the wait dialog
     * and leaves the views unchanged.
     */
    private void buy_vip() {
        try {
            showWaitDialog();
            //初始化Call
            Call<VipInfoEntity> call = ServerUtils.getInstance().create(Server.class).vip_info("UserApi/ctr/user_output-vip_info",
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<VipInfoEntity>() {
                @Override
                public void onResponse(Response<VipInfoEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        VipInfoEntity vipInfoResponse = response.body();
                        if (vipInfoResponse.getErr() == 0) {
                            if(vipInfoResponse.getUser_info().getIs_vip() == 1){
                                bt_buy.setText("立即续费");
                                tv_vip_info.setVisibility(View.GONE);
                                ll_is_vip.setVisibility(View.VISIBLE);
                                tv_vip_time.setText(vipInfoResponse.getUser_info().getEnd_time());
                            }else {
                                bt_buy.setText("立即开通");
                                tv_vip_info.setVisibility(View.VISIBLE);
                                ll_is_vip.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        dismissWaitDialog();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The user id is shown with an "ID: " prefix. The avatar is stored as a path and joined to the
     * server host before it is loaded as a circle.
     */
    private void initBaseData() {
        tv_user_id.setText("ID: "+UserInfoDataSave.get(mContext, "user_id"));
        String url = "http://app.server.example" + UserInfoDataSave.get(mContext, "avatar");
        ImgUtils.LoadCircleImage(mContext, url, imageview);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }
}
