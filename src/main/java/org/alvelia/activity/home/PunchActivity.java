/*
 * Shows the user's check-in challenge. On every resume, getsingInfo fetches the challenge totals
 * and today's status, fills the text views, and sets type and punch to decide what btn_punch does.
 * A tap on that button either sends a check-in through beginRecord, which reloads the state on
 * success, or opens PunchPlayActivity to pay and join. The rule link opens PunchRuleActivity.
 * Views are bound in addBody before any request is sent, because both response callbacks write to
 * them.
 */
package org.alvelia.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.CommentEntity;
import org.alvelia.api.entity.entity.SingInfoEntity;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 打卡学习页面
 */
public class PunchActivity extends BaseTitleTopBarFragmentActivity{
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money; //累计收益
    @BindView(R.id.tv_today_money)
    TextView tv_today_money; //今日收益
    @BindView(R.id.tv_total_public)
    TextView tv_total_public; //贡献金额
    @BindView(R.id.tv_totalCount)
    TextView tv_totalCount; //参加挑战人数
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.btn_punch)
    Button btn_punch;
    /**
     * Raw record status from the last successful getsingInfo. "1" lets the button offer check-ins,
     * and any other value makes it offer to join.
     */
    String record_status;
    /**
     * Check-in kind sent by beginRecord: "1" for the morning check-in, "2" for the afternoon one.
     * Only getsingInfo sets it.
     */
    String type;
    /**
     * True only after getsingInfo has offered a check-in. While false, button taps open the
     * payment page, so a tap before the first response also goes there.
     */
    boolean punch=false;

    @Override
    public void addBody(ViewGroup container) {
        UIUtils.inflate(R.layout.activity_punch,container);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("打卡学习");
        // setFlags replaces every paint flag, so anti-aliasing is passed again alongside the
        // underline.
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
    private void initBaseData(){

    }
    @OnClick({R.id.tv_rule,R.id.btn_punch})
    void onclick(View v){
        switch (v.getId()){
            //规则
            case R.id.tv_rule:
                PunchRuleActivity.startActivity(mContext);
                break;
            case R.id.btn_punch:
                // punch and type both come from the last getsingInfo response, so the check-in
                // sent is the one that response offered.
                if (punch){
                    beginRecord();
                }else{
                    PunchPlayActivity.startActivity(mContext);
                }


                break;
        }
    }
    /**
     * Posts a check-in of the current type for the stored username. The server's message is
     * toasted first. Code 200 reloads the state so the button reflects the new status, and 300 and
     * 301 add their own toast. A network failure only logs and hides the wait dialog.
     */
    private void beginRecord(){
        try {
            showWaitDialog();
            Call<CommentEntity> call = ServerUtils.getInstance().create(Server.class).beginRecord(UserInfoDataSave.get(mContext,"username"),type);
            call.enqueue(new Callback<CommentEntity>() {
                @Override
                public void onResponse(Response<CommentEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        CommentEntity recordResponse = response.body();
                        // A null body (for example on a non-success HTTP status) throws here and
                        // lands in the catch, which asks the user to retry and reloads the state.
                        ToastUtil.toastShort(mContext,recordResponse.getErrorMessage());
                        if(recordResponse.getNetCode()==200){
                            getsingInfo();
                        }else if(recordResponse.getNetCode()==300){
                            ToastUtil.toastShort(mContext,"未到打卡时间");
                        }else if(recordResponse.getNetCode()==301){
                            ToastUtil.toastShort(mContext,"不能重复打卡");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logD("onResponse-----beginRecord--" + e.getMessage());
                        ToastUtil.toastShort(mContext,"打卡失败，请重试");
                        getsingInfo();
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login--" + t.getMessage());
                    dismissWaitDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            dismissWaitDialog();
            LogUtil.logD("onFailure-----getMessage--" + e.getMessage());
        }
    }
    /**
     * 获取挑战的所有信息
     */
    private void getsingInfo(){
        // Requests the challenge summary for the stored username and applies it in the callback.
        // Code 200 updates the totals and picks the button. Code 301 updates the same totals but
        // locks the button. Other codes change nothing. An exception while applying, such as a
        // null body or a missing status field, is only logged, and views not yet set keep their
        // old text.
        try {
            showWaitDialog();
            Call<SingInfoEntity> call = ServerUtils.getInstance().create(Server.class).getsingInfo(UserInfoDataSave.get(mContext,"username"));
            call.enqueue(new Callback<SingInfoEntity>() {
                @Override
                public void onResponse(Response<SingInfoEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        LogUtil.logD("singInfoEntity");
                            SingInfoEntity singInfoEntity = response.body();
                            if (singInfoEntity.getNetCode()==200) {
                                tv_total_money.setText(StringUtil.isEmpty(singInfoEntity.getData().getTotal_money()) ? "0" :singInfoEntity.getData().getTotal_money());
                                // Today's income is forced to "0" whenever the rate is exactly
                                // "0", whatever today_money says.
                                if("0".equals(singInfoEntity.getData().getRate())){
                                    tv_today_money.setText("0");
                                }else{
                                    tv_today_money.setText(StringUtil.isEmpty(singInfoEntity.getData().getToday_money()) ? "0" :singInfoEntity.getData().getToday_money());
                                }

                                tv_total_public.setText(StringUtil.isEmpty(singInfoEntity.getData().getTotal_public()) ? "0" :singInfoEntity.getData().getTotal_public());
                                tv_totalCount.setText("已有"+singInfoEntity.getData().getTotalCount()+"人参加挑战");
                               // An empty rate shows the fixed text "1000%". Otherwise the rate is
                               // read as a fraction: "0.125" becomes 12.5 and is printed as
                               // "12.50%", while "0" prints "0%" with no decimals. A non-numeric
                               // rate throws NumberFormatException and ends the update here.
                               if(StringUtil.isEmpty(singInfoEntity.getData().getRate())){
                                   tv_rate.setText("1000%");
                               }else{
                                   tv_rate.setText(singInfoEntity.getData().getRate().equals("0")?"0%":String.format("%.2f",Float.parseFloat(singInfoEntity.getData().getRate())*100)+"%");
                               }
                                record_status=singInfoEntity.getData().getRecord_status();
                                String begin_status=singInfoEntity.getData().getBegin_status();
                                String end_status=singInfoEntity.getData().getEnd_status();
                                // begin_status and end_status pick the button. 0/0 offers the
                                // morning check-in (type "1") and 1/0 the afternoon one (type
                                // "2"). 1/1, 1/2 and a begin of "2" show the day's outcome and
                                // disable the button. A pair matching no branch leaves the button
                                // unchanged.
                                if (record_status.equals("1")){
                                    if (begin_status.equals("0")&&end_status.equals("0")){
                                        //打早卡
                                        btn_punch.setText("打早卡");
                                        btn_punch.setEnabled(true);
                                        type="1";
                                        punch=true;
                                    }else if(begin_status.equals("1")&&end_status.equals("0")){
                                        //打下午卡
                                        btn_punch.setText("打下午卡");
                                        btn_punch.setEnabled(true);
                                        type="2";
                                        punch=true;
                                    }else if(begin_status.equals("1")&&end_status.equals("1")){
                                        //今日打卡成功
                                        btn_punch.setText("已打卡，坐拿收益 ");
                                        // punch keeps its earlier value in the disabled branches;
                                        // a disabled button does not deliver taps to onclick.
                                        btn_punch.setEnabled(false);
                                    }else if(begin_status.equals("1")&&end_status.equals("2")){
                                        btn_punch.setText("未打下午卡，今日无奖励");
                                        btn_punch.setEnabled(false);
                                    }else if(begin_status.equals("2")){
                                        btn_punch.setText("没打上午卡，请24点后重新参加");
                                        // No branch sets the text size back, so the 12 set here
                                        // stays for later updates.
                                        btn_punch.setTextSize(12);
                                        btn_punch.setEnabled(false);
                                    }
                                }else{
                                    // The enabled state is left as the previous response set it;
                                    // only the text and punch change.
                                    punch=false;
                                    btn_punch.setText("参加挑战");
                                }
                            }else if (singInfoEntity.getNetCode()==301){ //已支付
                                btn_punch.setEnabled(false);
                                btn_punch.setText("已支付，请明日开始打卡");
                                btn_punch.setTextSize(12);
                                tv_total_money.setText(StringUtil.isEmpty(singInfoEntity.getData().getTotal_money()) ? "0" :singInfoEntity.getData().getTotal_money());
                                if("0".equals(singInfoEntity.getData().getRate())){
                                    tv_today_money.setText("0");
                                }else{
                                    tv_today_money.setText(StringUtil.isEmpty(singInfoEntity.getData().getToday_money()) ? "0" :singInfoEntity.getData().getToday_money());
                                }

                                tv_total_public.setText(StringUtil.isEmpty(singInfoEntity.getData().getTotal_public()) ? "0" :singInfoEntity.getData().getTotal_public());
                                if(StringUtil.isEmpty(singInfoEntity.getData().getRate())){
                                    tv_rate.setText("1000%");
                                }else{
                                    tv_rate.setText(singInfoEntity.getData().getRate().equals("0")?"0%":String.format("%.2f",Float.parseFloat(singInfoEntity.getData().getRate())*100)+"%");
                                }
                                tv_totalCount.setText("已有"+singInfoEntity.getData().getTotalCount()+"人参加挑战");
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logD("onResponse-----getsingInfo--" + e.getMessage());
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
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PunchActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the screen after coming back from the payment
        // or rule page.
        getsingInfo();
    }
}
