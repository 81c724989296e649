/*
 * Merchant screen that shows the saved user id and a round avatar, and opens related screens from
 * its buttons. Both values are read from UserInfoDataSave once, during onCreate. The payment and
 * audit entries each reuse one target activity and pass an index that tells the entries apart.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.mission.ChooseMissionActivity;
import org.alvelia.util.ImgUtils;

public class MerchantCAActivity extends BaseFragmentActivity {

    @BindView(R.id.imageview)
    ImageView imageview;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantca);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initBaseData();
    }

    private void initBaseData() {
        tv_user_id.setText("ID: " + UserInfoDataSave.get(mContext, "user_id"));
        // The stored avatar value is appended directly to a fixed host prefix to form the image
        // address.
        ImgUtils.LoadCircleImage(mContext, "http://app.example" + UserInfoDataSave.get(mContext, "avatar"), imageview);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantCAActivity.class);
        context.startActivity(intent);
    }

    @OnClick({
            R.id.iv_back,
            R.id.ll_payn,
            R.id.ll_pays,
            R.id.tv_popularize,
            R.id.ll_release,
            R.id.LL_daishenh,
            R.id.LL_shenhtongg,
            R.id.LL_shenhshibai,
    })
    void onclick(View view) {
        // ll_payn opens PayManageActivity with 0 and ll_pays with 1. LL_daishenh, LL_shenhtongg
        // and LL_shenhshibai open AuditsManageActivity with 0, 1 and 2.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back only finishes this screen, unlike LoginActivity, where back exits the
                // application.
                finish();
                break;
            case R.id.ll_release:
                ReleaseMissionActivity.startActivity(mContext);
            break;
            case R.id.ll_payn:
                PayManageActivity.startActivity(mContext, 0);
                break;
            case R.id.ll_pays:
                PayManageActivity.startActivity(mContext, 1);
                break;
            case R.id.tv_popularize:
                ChooseMissionActivity.startActivity(mContext);
                break;
            case R.id.LL_daishenh:
                AuditsManageActivity.startActivity(mContext, 0);
                break;
            case R.id.LL_shenhtongg:
                AuditsManageActivity.startActivity(mContext, 1);
                break;
            case R.id.LL_shenhshibai:
                AuditsManageActivity.startActivity(mContext, 2);
                break;
        }
    }
}
