/*
 * Shows a seven-slice prize wheel and the user's EBC balance, and runs each spin in three
 * asynchronous steps. The wheel's rotateBefore hook asks for confirmation. The positive button
 * checks the cached balance against 10 and starts a rotation to a random slice. rotateEnd then
 * requests the award from the server and reports it in a dialog. The wallet_block field is the
 * shared state: the balance callback writes it and the confirmation reads it. The balance is
 * fetched when the body is built and again after each award response.
 */
package org.alvelia.activity.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.LotteryEntity;
import org.alvelia.api.entity.entity.walletBlockEntity;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class LotteryActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.tv_wallet_block)
    TextView tv_wallet_block;
    /**
     * Holds the balance string from the last successful balance response. It stays null until
     * then, and the confirmation refuses to spin while it is null.
     */
    String wallet_block;

    @Override
    public void addBody(ViewGroup viewRoot) {
        UIUtils.inflate(R.layout.activity_lottery, viewRoot);
        // Binding must follow the inflate, or tv_wallet_block would not be found in the layout.
        ButterKnife.bind(this);

        initBaseData();

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("中奖纪录");
        onLeftClick(this);
        mTopTitle.setText("试试运气");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AwardRecordActivity.startActivity(mContext);
            }
        });
        // The request is asynchronous, so a spin confirmed before the response arrives is refused
        // with the "EBC不足" toast.
        wallet_block();
    }

    private void initBaseData() {

        // Holds seven colours, and its length sets how many icon bitmaps are built below. The
        // descriptions array and the icon list likewise hold seven entries.
        Integer[] mColor = new Integer[]{
                Color.parseColor("#fef9f7"), Color.parseColor("#fbc6a9"),
                Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"),
                Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"),
                Color.parseColor("#ffdecc")};
        String[] mGiftDes = new String[]{
                "", "", "", "", "", "", ""};

        final List<Bitmap> mListBitmap = new ArrayList<>();

        // Decodes the same R.mipmap.lucency resource once per slice, giving seven bitmaps.
        for (int i = 0; i < mColor.length; i++) {
            mListBitmap.add(BitmapFactory.decodeResource(getResources(), R.mipmap.lucency));
        }
        final List<Bitmap> icons = WheelSurfView.rotateBitmaps(mListBitmap);

        final WheelSurfView wheelSurfView2 = (WheelSurfView) findViewById(R.id.wheelSurfView2);


        WheelSurfView.Builder build = new WheelSurfView.Builder()
                .setmColors(mColor)
                .setmDeses(mGiftDes)
                .setmIcons(icons)
                .setmType(1)
                .setmTypeNum(7)
                .build();

        wheelSurfView2.setConfig(build);
        // rotateBefore does not turn the wheel itself. The wheel moves only when the dialog's
        // positive button calls startRotate.
        wheelSurfView2.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                //转盘滚动之前，确认是否花费EBC抽奖
                AlertDialog.Builder builder = new AlertDialog.Builder(LotteryActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage("确定要花费10EBC抽奖？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null balance, or one parsing below 10 such as "9.5", shows a toast and
                        // leaves the wheel still. "10" or more goes on to spin.
                        if (wallet_block == null || Double.parseDouble(wallet_block)<10){
                            ToastUtil.toastShort(mContext,"EBC不足");
                        }else {
                            Random random = new Random();
                            // nextInt(7) yields 0 to 6, so the index is 1 to 7; a draw of 3
                            // rotates to slice 4. The slice is picked on the device, while the
                            // prize text comes from the award response.
                            int i = random.nextInt(7) + 1;
                            wheelSurfView2.startRotate(i);
                        }

                    }
                });
                // Cancelling only closes the dialog, and no rotation starts.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();

            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateEnd(int luckIndex, String des) {
                // Requests the prize once the rotation animation ends.
                award();
            }
        });

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LotteryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Posts the session id stored under "phpsessid" and updates the label and the cached balance
     * in the callback.
     */
    private void wallet_block() {
        try {


            Call<walletBlockEntity> call = ServerUtils.getInstance().create(Server.class).wallet_block("UserApi/ctr/user_output-wallet_block",
                    UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new retrofit.Callback<walletBlockEntity>() {
                @Override
                public void onResponse(Response<walletBlockEntity> arg0, Retrofit arg1) {
                    try {
                        walletBlockEntity data = arg0.body();
                        // A null body or a failing getter lands in the catch, which shows a toast. The
                        // label and stored balance then keep their previous values.
                        tv_wallet_block.setText("2：当前EBC " + data.getUser_wallet() + "个；");
                        wallet_block=data.getUser_wallet();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext,"获取EBC余额失败");
                    }

                }

                @Override
                public void onFailure(Throwable arg0) {
                    // On a network failure no message is shown, and the label and cached balance
                    // keep their previous values.
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the fixed argument "1" with the session id. The reply decides which dialog text is
     * shown.
     */
    private void award() {
        try {


            Call<LotteryEntity> call = ServerUtils.getInstance().create(Server.class).award("UserApi/ctr/award_output-user_award", "1",
                    UserInfoDataSave.get(mContext, "phpsessid"));

            call.enqueue(new retrofit.Callback<LotteryEntity>() {
                @Override
                public void onResponse(Response<LotteryEntity> arg0, Retrofit arg1) {
                    try {
                        LotteryEntity data = arg0.body();
                        // Only err == 0 shows a dialog. Any other err value shows nothing; a parse
                        // failure in the catch below shows a toast and reloads the balance.
                        if (data.getErr()==0){
                            // s stays null when award_type is none of 0, 1 or 2. For example, type
                            // 0 with bonus_num 5 gives "恭喜中奖:现金 5元".
                            String s=null;
                            if (data.getAward_type()==2){
                                s="很抱歉未中奖";
                            }else if (data.getAward_type()==0){
                                s="恭喜中奖:现金 "+data.getBonus_num()+"元";
                            }else if (data.getAward_type()==1){
                                s="恭喜中奖:EBCC "+data.getBonus_num()+"个";
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(LotteryActivity.this);
                            builder.setTitle("温馨提示");
                            builder.setMessage(s);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                            // Reloads the balance so the label reflects the spin's cost and any
                            // EBC prize.
                            wallet_block();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext,"获取抽奖结果失败");
                        // Also reloads the balance after a failed parse, since the spin may
                        // already have been charged.
                        wallet_block();
                    }

                }

                @Override
                public void onFailure(Throwable arg0) {
                    // A network failure shows no result and does not reload the balance.
                    dismissWaitDialog();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
