/*
 * Builds the account screen: addBody inflates and binds the layout, asks for permissions, fills
 * the mission-type grid and underlines three rule links. Each onResume sends three asynchronous
 * requests for user info, income and wallet, each carrying the saved phpsessid session value.
 * Their callbacks fill the text views and copy values into UserInfoDataSave or YueDataSave. Most
 * clicks open an activity directly, but the merchant and partner rows first fetch data and open
 * their screen from the response callback. The verify_status field is shared between the user-info
 * callback and the click handler, and it decides the certificate screen and whether missions may
 * be released.
 */
package org.alvelia.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Arrays;
import java.util.List;

import org.alvelia.BaseNoTitleTopBarFragment;
import org.alvelia.Pay.RechargeActviity;
import org.alvelia.R;
import org.alvelia.activity.ShareActivity;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.datasave.YueDataSave;
import org.alvelia.activity.home.WithdrawActivity;
import org.alvelia.activity.personal.AgencyActivity;
import org.alvelia.activity.personal.EarningsActivity;
import org.alvelia.activity.personal.MerchantCAActivity;
import org.alvelia.activity.personal.MerchantSActivty;
import org.alvelia.activity.personal.MinePartnerActivity;
import org.alvelia.activity.personal.MissionManageActivity;
import org.alvelia.activity.personal.OderActivity;
import org.alvelia.activity.personal.OfficialActivity;
import org.alvelia.activity.personal.PersonalCertificateActivity;
import org.alvelia.activity.personal.PersonalCertificateDetailActivity;
import org.alvelia.activity.personal.PersonalCollectActivity;
import org.alvelia.activity.personal.PersonalLearningActivity;
import org.alvelia.activity.personal.PersonalLessontActivity;
import org.alvelia.activity.personal.SettingActivity;
import org.alvelia.activity.personal.VipActivity;
import org.alvelia.adapter.MineTypeAdapter;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.EbccEntity;
import org.alvelia.api.entity.entity.MerchantEntity;
import org.alvelia.api.entity.entity.TeamNumEntity;
import org.alvelia.api.entity.entity.TotalEarningsEntity;
import org.alvelia.api.entity.entity.UserInfoEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.widget.MyGridView;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的
 */
public class PersonalFragment extends BaseNoTitleTopBarFragment {

    @BindView(R.id.tv_total_income)
    TextView tv_total_income;

    @BindView(R.id.tv_yue)
    TextView tv_yue;

    @BindView(R.id.tv_ebcc)
    TextView tv_ebcc;

    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    @BindView(R.id.tv_withdrawa)
    TextView tv_withdrawa;

    @BindView(R.id.tv_user_id)
    TextView tv_user_id;

    @BindView(R.id.tv_level_name)
    TextView tv_level_name;

    @BindView(R.id.tv_ore)
    TextView tv_ore;

    @BindView(R.id.tv_vendibility)
    TextView tv_vendibility;

    @BindView(R.id.tv_ebc)
    TextView tv_ebc;

    @BindView(R.id.imageview)
    ImageView imageview;

    private String mTotal;


    private String[] perArrays;

    @BindView(R.id.gv_mission_state)
    MyGridView gv_mission_state;
    private MineTypeAdapter mTypeAdapter;

    private String headerImage;

    public static final int LOGIN_REQUEST_CODE = 16;

    @BindView(R.id.tv_credit_rules)
    TextView tv_credit_rules;
    @BindView(R.id.tv_liveness_dedails)
    TextView tv_liveness_dedails;
    @BindView(R.id.tv_liveness_rules)
    TextView tv_liveness_rules;

    Unbinder unbinder;

    /**
     * The host calls this to supply the body. ButterKnife.bind must run before initBaseData,
     * because setAdapterData uses the bound text views and grid, and they are still null before
     * binding.
     */
    @Override
    public void addBody(ViewGroup parent) {
        View rootView = UIUtils.inflate(R.layout.fragment_personal, parent);
        ButterKnife.bind(this, rootView);
        initBaseData();
    }

    /**
     * setFlags replaces every paint flag rather than adding one, so ANTI_ALIAS_FLAG is set again
     * next to UNDERLINE_TEXT_FLAG to keep the three rule links smooth.
     */
    private void setAdapterData() {
        tv_credit_rules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_liveness_dedails.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_liveness_rules.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The adapter is set on the grid before it gets data, and the listener maps grid position
        // p to mission type p + 1.
        mTypeAdapter = new MineTypeAdapter(getActivity());
        gv_mission_state.setAdapter(mTypeAdapter);
        gv_mission_state.setOnItemClickListener(new OnTypeItemClickListener());

        String[] perArrays = ResUtil.getStringArrays(R.array.mine_tab);
        // Arrays.asList returns a fixed-size list backed by the array, so the adapter gets the
        // mine_tab entries in resource order.
        List<String> strings = Arrays.asList(perArrays);
        mTypeAdapter.setData(strings);
        mTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Called once from addBody. The permission request comes before the grid setup, and the grid
     * is filled whatever the user answers.
     */
    private void initBaseData() {


        perArrays = new String[2];
        StringUtil.openPermission(getActivity(), permissions);
        setAdapterData();

    }

    /**
     * Instance field initializers run when the fragment is constructed, so this array is ready
     * before addBody reaches initBaseData, even though it is declared below that method.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Stays -2 until the first user-info response overwrites it. The click handler compares it
     * with -1 (open the certificate form) and 1 (allow releasing missions). Any other value,
     * including -2 before the response arrives, takes the else branches.
     */
    private int verify_status = -2;

    /**
     * ButterKnife routes every listed id to this one method, and the switch picks the action by
     * view id. An id added here without a matching case does nothing.
     */
    @OnClick({R.id.ll_collect, R.id.imageview, R.id.set, R.id.ll_merchant,
            R.id.ll_earnings, R.id.ll_balance, R.id.ll_ebc, R.id.iv_vip,
            R.id.ll_mine_partner, R.id.ll_share, R.id.ll_order,
            R.id.ll_personal_certificate, R.id.iv_agency,
            R.id.ll_more_mission, R.id.ll_PersonalHistory, R.id.ll_PersonalLessont,
            R.id.tv_recharge, R.id.tv_withdrawa, R.id.tv_transaction, R.id.ll_official, R.id.iv_release_mission})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.set:
                // headerImage is the raw avatar path saved by getuserinfo. It is still null if the
                // settings row is tapped before that response arrives.
                SettingActivity.startActivity(getActivity(), headerImage);
                break;

            case R.id.ll_earnings:
                // EarningsActivity gets a tab index: 0 from the earnings row, 1 from the balance
                // row and 2 from the ebc row.
                EarningsActivity.startActivity(getActivity(), 0);
                break;

            case R.id.tv_recharge:
                RechargeActviity.startActivity(getActivity());
                break;

            case R.id.ll_balance:
                EarningsActivity.startActivity(getActivity(), 1);
                break;

            case R.id.tv_withdrawa:
                WithdrawActivity.startActivity(getActivity());
                break;

            case R.id.ll_ebc:
                EarningsActivity.startActivity(getActivity(), 2);
                break;

            case R.id.tv_transaction:
                // Opens a fixed web page through an implicit ACTION_VIEW intent. startActivity
                // throws ActivityNotFoundException if no installed app can handle it.
                Intent intent = new Intent();
                intent.setData(Uri.parse("https://trade.example/login.html"));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                break;

            case R.id.ll_collect:
                PersonalCollectActivity.startActivity(getActivity());
                break;

            case R.id.ll_PersonalLessont:
                PersonalLessontActivity.startActivity(getActivity());
                break;
            case R.id.ll_PersonalHistory:
                PersonalLearningActivity.startActivity(getActivity());
                break;

            case R.id.ll_more_mission:
                // The "more" row passes type 0, while grid items pass position + 1. The first grid
                // item is type 1, so the two never overlap.
                MissionManageActivity.startActivity(getActivity(), 0);
                break;

            case R.id.iv_vip:
                VipActivity.startActivity(getActivity());
                break;

            case R.id.iv_agency:
                AgencyActivity.startActivity(getActivity());
                break;

            case R.id.ll_mine_partner:
                // No screen opens here. getteam_num opens the partner screen from its response
                // callback.
                getteam_num();

                break;

            case R.id.ll_share:
                ShareActivity.startActivity(getActivity());
                break;

            case R.id.ll_order:
                OderActivity.startActivity(getActivity());
                break;

            case R.id.ll_personal_certificate:
                LogUtil.logD("verify_status-" + verify_status);
                // Example: verify_status -1 opens the certification form. Values 0, 1 or the
                // initial -2 all open the detail screen instead.
                if (verify_status == -1) {
                    PersonalCertificateActivity.startActivity(getActivity());
                } else {
                    PersonalCertificateDetailActivity.startActivity(getActivity());
                }
                break;
            case R.id.ll_merchant:
                merchant();
                break;
            case R.id.ll_official:
                OfficialActivity.startActivity(getActivity());
                break;
            case R.id.iv_release_mission:
                // Only exactly 1 unlocks mission release. Every other value shows a short toast
                // asking the user to complete personal verification first.
                if (verify_status == 1) {
                    MerchantCAActivity.startActivity(getActivity());
                } else {
                    ToastUtil.toastShort(getActivity(), "请先进行个人认证");
                }
                break;
        }
    }

    /*ebc,广夫币，可提现额*/
    private void get_wallet() {
        // The outer try only catches errors thrown while building or enqueuing the call. Errors
        // inside the callback are caught by the inner try.
        try {
            showWaitDialog();
            // The endpoint path and the session value read from UserInfoDataSave under "phpsessid"
            // are passed to get_ebcc on the Server interface.
            Call<EbccEntity> call = ServerUtils.getInstance().create(Server.class).get_ebcc("UserApi/ctr/user_output-user_wallet", UserInfoDataSave.get(getActivity(), "phpsessid"));
            // On Android, Retrofit delivers these callbacks on the main thread by default, which
            // is what lets them set text views directly.
            call.enqueue(new Callback<EbccEntity>() {
                @Override
                public void onResponse(Response<EbccEntity> response, Retrofit retrofit) {
                    try {
                        // Dismissing first means the dialog closes even when the body is null and
                        // the lines below throw into the catch.
                        dismissWaitDialog();
                        EbccEntity walletResponse = response.body();
                        if (walletResponse.getErr() == 0) {
                            tv_ore.setText(walletResponse.getUser_wallet().getMine_pool());
                            tv_vendibility.setText(walletResponse.getUser_wallet().getAmount_num());
                            tv_ebc.setText(walletResponse.getUser_wallet().getSale_num());
                            // The sale number goes into YueDataSave under "ebc" as well as into
                            // tv_ebc.
                            YueDataSave.save(getActivity(), "ebc", walletResponse.getUser_wallet().getSale_num());
                        } else {
                            ToastUtil.toastShort(getActivity(), walletResponse.getMsg());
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

    /*总收益，昨日收益*/
    private void get_income() {
        // Follows the same pattern as get_wallet: show the dialog, enqueue the call, and dismiss
        // the dialog in either callback.
        try {
            showWaitDialog();
            Call<TotalEarningsEntity> call = ServerUtils.getInstance().create(Server.class).yes_income("UserApi/ctr/user_output-yes_income", UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<TotalEarningsEntity>() {
                @Override
                public void onResponse(Response<TotalEarningsEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        TotalEarningsEntity totalEarningsResponse = response.body();
                        if (totalEarningsResponse.getErr() == 0) {
                            // Concatenating with "" turns whatever getTotal_income returns into
                            // text for the view and the saved value.
                            tv_total_income.setText("" + totalEarningsResponse.getTotal_income());
                            YueDataSave.save(getActivity(), "total_income", "" + totalEarningsResponse.getTotal_income());
                            // Yesterday's income is only saved under "yes_income". No view on this
                            // screen shows it.
                            YueDataSave.save(getActivity(), "yes_income", "" + totalEarningsResponse.getYes_income());
                        } else {
                            ToastUtil.toastShort(getActivity(), totalEarningsResponse.getMsg());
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

    /*商户*/
    private void merchant() {
        // Unlike the refresh requests, this one shows no wait dialog. The merchant screen opens
        // only when err is 0. A nonzero err does nothing, and a null body throws into the catch,
        // which only logs.
        try {
            Call<MerchantEntity> call = ServerUtils.getInstance().create(Server.class).store_status("UserApi/ctr/user_output-store_status", UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<MerchantEntity>() {
                @Override
                public void onResponse(Response<MerchantEntity> response, Retrofit retrofit) {
                    try {
                        MerchantEntity merchantResponse = response.body();
                        if (merchantResponse.getErr() == 0) {
                            // store_status and unlock_day are passed to MerchantSActivty
                            // unchanged, so that screen decides what they mean.
                            int store_status = merchantResponse.getStore_status();
                            int unlock_day = merchantResponse.getUnlock_day();
                            MerchantSActivty.startActivity(getActivity(), store_status, unlock_day);
                        }
                    } catch (Exception e) {
                        LogUtil.logD("store_status-" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----store_status" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches team counts for the partner row. A successful err 0 response opens
     * MinePartnerActivity with the three counts as strings. An exception or a transport failure
     * opens it with empty strings. A nonzero err opens nothing.
     */
    private void getteam_num() {
        try {
            Call<TeamNumEntity> call = ServerUtils.getInstance().create(Server.class).getteam_num("UserApi/ctr/user_output-team_num", UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<TeamNumEntity>() {
                @Override
                public void onResponse(Response<TeamNumEntity> response, Retrofit retrofit) {
                    try {
                        TeamNumEntity teamNumResponse = response.body();
                        if (teamNumResponse.getErr() == 0) {
                            // The partner count is also kept in the mTotal field before being
                            // passed as the total.
                            mTotal = "" + teamNumResponse.getCnt_partner();
                            String cntDirect = "" + teamNumResponse.getCnt_direct();
                            String cntRedirectPartner = "" + teamNumResponse.getCnt_redirect_partner();
                            MinePartnerActivity.startActivity(getActivity(), 0, mTotal, cntDirect, cntRedirectPartner);

                        }
                    } catch (Exception e) {
                        LogUtil.logD("team_num-" + e.getMessage());
                        // The fallback still opens the partner screen so the tap is not lost, just
                        // without counts.
                        MinePartnerActivity.startActivity(getActivity(), 0, "", "", "");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    MinePartnerActivity.startActivity(getActivity(), 0, "", "", "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Refreshing in onResume reloads user info, income and wallet each time the fragment
        // returns to the foreground, for example after closing settings or recharge. The three
        // calls run in parallel, and their responses may arrive in any order.
        super.onResume();
        LogUtil.logD("onResume-");
        getuserinfo();
        get_income();
        get_wallet();
    }


    /*用户信息*/
    private void getuserinfo() {
        // No err check. A null body or missing user_info throws into the catch, which logs it,
        // and leaves every later view unchanged.
        try {
            // Each of the three refresh calls shows the wait dialog and dismisses it in both
            // callbacks.
            showWaitDialog();
            Call<UserInfoEntity> call = ServerUtils.getInstance().create(Server.class).getuserinfo("UserApi/ctr/user_output-user_home", UserInfoDataSave.get(getActivity(), "phpsessid"));
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Response<UserInfoEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        UserInfoEntity userInfoResponse = response.body();


                        tv_user_id.setText("ID:" + userInfoResponse.getUser_info().getUser_id());

                        // This assignment is the only place the field leaves its initial -2. The
                        // value is also saved as a string under "verify_status".
                        verify_status = userInfoResponse.getUser_info().getVerify_status();
                        UserInfoDataSave.save(getActivity(), "verify_status", "" + verify_status);

                        int is_store = userInfoResponse.getUser_info().getIs_store();
                        int user_level = userInfoResponse.getUser_info().getUser_level();
                        int is_vip = userInfoResponse.getUser_info().getIs_vip();

                        // Example: is_store 1, user_level 0 and is_vip 1 give "头衔:商家 VIP " with a
                        // trailing space. When none of the three conditions holds, the plain user
                        // title is shown instead.
                        StringBuffer sb = new StringBuffer("头衔:");
                        if (is_store == 1) {
                            sb.append("商家 ");
                        }
                        if (user_level == 2) {
                            sb.append("代理 ");
                        }
                        if (is_vip == 1) {
                            sb.append("VIP ");
                        }

                        if (is_store == 1 || user_level == 2 || is_vip == 1) {
                            tv_level_name.setText(sb);

                        } else {
                            tv_level_name.setText("头衔:用户");
                        }

                        // The raw avatar path is kept for SettingActivity and saved under
                        // "avatar". Only the image loader gets the path prefixed with the fixed
                        // host.
                        headerImage = userInfoResponse.getUser_info().getAvatar();
                        ImgUtils.LoadCircleImage(getActivity(), "http://app.example" + userInfoResponse.getUser_info().getAvatar(), imageview);
                        // The assets number is shown as the balance and saved under "wallet" in
                        // YueDataSave.
                        tv_yue.setText(userInfoResponse.getUser_info().getAssets_num());
                        YueDataSave.save(getActivity(), "wallet", userInfoResponse.getUser_info().getAssets_num());


                        UserInfoDataSave.save(getActivity(), "user_id", "" + userInfoResponse.getUser_info().getUser_id());
                        UserInfoDataSave.save(getActivity(), "avatar", "" + userInfoResponse.getUser_info().getAvatar());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logD("销毁onDestroy-----fragment");
    }

    /**
     * Inner, not static, so it can call getActivity on the enclosing fragment. Grid position 0
     * opens mission type 1.
     */
    class OnTypeItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            MissionManageActivity.startActivity(getActivity(), position + 1);
        }
    }
}
