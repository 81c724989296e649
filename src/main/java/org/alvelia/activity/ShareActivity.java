/*
 * Shows the user's referral page. The id and avatar come from UserInfoDataSave, and a Retrofit
 * request sent with the stored session id returns an invite code and an image path that fill
 * invite_code and iv_code. The copy button copies whatever text invite_code holds, so before a
 * successful response it copies the layout's initial text.
 */
package org.alvelia.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.ShareEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class ShareActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.invite_code)
    TextView invite_code;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    /**
     * ButterKnife.bind must come before initBaseData because initBaseData writes into the bound
     * views.
     */
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_share, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("推广赚钱");
    }

    private void initBaseData() {
        // The request runs asynchronously, so the id and avatar below are set before any response
        // arrives.
        get_income();
        tv_user_id.setText("ID: " + UserInfoDataSave.get(mContext, "user_id"));
        // The stored avatar value is a path that is appended to a fixed host.
        ImgUtils.LoadCircleImage(mContext, "http://app.campus.example" + UserInfoDataSave.get(mContext, "avatar"), imageview);
    }

    @OnClick(R.id.tv_copy)
    void onclick(View view) {
        // Only tv_copy is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_copy:
                String link = TextViewUtil.getTextString(invite_code);
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(link);
                ToastUtil.toastShort(mContext, "复制成功!快分享给朋友吧");
                break;
        }
    }

    private void get_income() {
        try {
            showWaitDialog();
            // The session id stored under "phpsessid" is sent with the request to the given path.
            Call<ShareEntity> call = ServerUtils.getInstance().create(Server.class).share("UserApi/ctr/user_output-user_share",
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<ShareEntity>() {
                @Override
                public void onResponse(Response<ShareEntity> response, Retrofit retrofitInstance) {
                    // dismissWaitDialog runs first, so the dialog closes even when handling fails;
                    // a null body or any other exception lands in the catch, which logs it and
                    // shows a toast.
                    try {
                        dismissWaitDialog();
                        ShareEntity shareResponse = response.body();
                        // Only err 0 fills the views; any other err leaves them unchanged and
                        // shows nothing.
                        if (shareResponse.getErr() == 0) {
                            invite_code.setText(shareResponse.getInvite_code());
                            String path = "http://app.campus.example" + shareResponse.getInvite_file();
                            ImgUtils.showImg(mContext, path, iv_code);
                        }
                    } catch (Exception e) {
                        LogUtil.logD("onResponse-----share" + e.getMessage());
                        ToastUtil.toastShort(mContext, "获取邀请码失败");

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

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }
}
