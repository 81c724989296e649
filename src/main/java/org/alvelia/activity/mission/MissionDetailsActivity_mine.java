/*
 * Shows one task the user has already claimed: the passed task summary fills the header, a network
 * request fills the step texts, link, remark and four image grids, and an optional countdown
 * closes the screen when it reaches zero. addBody binds the views, reads the intent bean, enqueues
 * the details request and then builds the four grid adapters, which the response later fills. The
 * list fields are shared between that response, the grid click handlers that open a large-image
 * dialog, and the upload button. leftTime, update_thread and handlerStop run the countdown, and
 * onDestroy with the destroyed flag stops it.
 */
package org.alvelia.activity.mission;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.alvelia.BaseTitleTopBarFragmentActivity;
import org.alvelia.OriginalityApplication;
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.activity.personal.UploadInformationActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.api.entity.entity.MissionMineDetailsEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.TextViewUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.ShowBigImgDialog;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class MissionDetailsActivity_mine  extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.tv_step_3)
    TextView tv_step_3;
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.rv_3)
    RecyclerView rv_3;
    @BindView(R.id.rv_claim)
    RecyclerView rv_claim;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_task_id)
    TextView tv_task_id;
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_ebc)
    TextView tv_ebc;
    @BindView(R.id.tv_task_remark)
    TextView tv_task_remark;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    /**
     * Adapters for rv_1, rv_2, rv_3 and rv_claim in that order; each is created once by its
     * bindData method and filled by gettask's response.
     */
    private RCommonAdapter<String> commonAdapter1;
    private RCommonAdapter<String> commonAdapter2;
    private RCommonAdapter<String> commonAdapter3;
    private RCommonAdapter<String> commonAdapter4;
    /**
     * Read back from the intent in initBaseData; its list id is sent by both requests and passed
     * to the upload screen.
     */
    private MissionManageEntity.TaskListBean listBean;
    /**
     * These four stay null until gettask's response assigns them; the click handlers and the
     * upload button read them only at click time.
     */
    private List<String> list_pic1;
    private List<String> list_pic2;
    private List<String> list_pic3;
    private List<String> list_pic4;
    @BindView(R.id.btn_getmission)
    Button btn_getmission;
    @BindView(R.id.btn_quxiao)
    Button btn_quxiao;
    /**
     * Holds the list id, not the task id, as a string; gettask sends it as the task parameter.
     */
    private String task_id;
    @BindView(R.id.fragment_register_tmb_code)
    TextView mTmbCode;
    /**
     * Remaining countdown seconds, set from last_time and lowered by one on each tick of
     * update_thread.
     */
    private long leftTime = 0;
    /**
     * Set in onDestroy so a details response that arrives afterwards does not start the countdown.
     */
    private boolean destroyed = false;
    /**
     * Posts update_thread once a second while the countdown runs.
     */
    Handler handler = new Handler();
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag, the count and the pending tick stops update_thread from reposting
        // itself after the screen is gone.
        destroyed = true;
        leftTime = 0;
        handler.removeCallbacks(update_thread);
    }

    /**
     * Each tick decrements before checking, so the label shows the new value; from leftTime 3 it
     * shows "00:00:02", then "00:00:01", and the third tick reaches 0 and sends message 1 to
     * handlerStop. The runnable reposts itself only while the value stays positive.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                String formatTime = formatLongToTimeStr(leftTime);
                mTmbCode.setText(formatTime);
                handler.postDelayed(this, 1000);
            } else {
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };
    /**
     * 返回倒计时 天 小时 分 秒
     * @param l
     *
     *            总秒数
     * @return
     */
    public String formatLongToTimeStr(Long l) {
        String minute = "";
        String second = "";
        // The fields are taken apart from the total, each after subtracting the larger units; for
        // 3725 this gives day 0, hours 1, minutes 2, seconds 5.
        long day = l / 86400;
        long hours = (l / 3600 - day * 24);
        long minutes = (l / 60 - day * 24 * 60 - hours * 60);
        long seconds = (l - day * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        String strtime = "";
        // Under one day every field is padded to two digits, so 3725 becomes "01:02:05"; with days
        // no padding is added, so 90061 becomes "1天1:1:1".
        if (day == 0) {
            String strhours = "";
            if (hours < 10) {
                strhours = "0" + hours;
            } else {
                strhours = "" + hours;
            }
            if (minutes < 10) {
                minute = "0" + minutes;
            } else {
                minute = "" + minutes;
            }
            if (seconds < 10) {
                second = "0" + seconds;
            } else {
                second = "" + seconds;
            }
            strtime = strhours + ":" + minute + ":" + second + "";
        } else {

            strtime = day + "天" + hours + ":" + minutes + ":" + seconds + "";
        }
        return strtime;
    }

    /**
     * Message 1 clears the countdown and closes the screen; any other what value is ignored.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * The bean goes in under the key "listBean", which initBaseData reads back; the two keys must
     * match.
     */
    public static void startActivity(Context context, MissionManageEntity.TaskListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean",listBean);
        Intent intent = new Intent(context, MissionDetailsActivity_mine.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void addBody(ViewGroup parent) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_mission_details,parent);
        // Binding must follow the inflate so the views exist, and precede initBaseData, which
        // writes into them.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("悬赏详情");
        btn_getmission.setText("上传信息");
    }

    private void initBaseData() {


        // Requires the "listBean" extra put by startActivity; without it the next line calls
        // getList_id on null.
        listBean = (MissionManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        task_id = listBean.getList_id()+"";
        tv_task_title.setText(listBean.getTask_title());
        tv_task_id.setText("悬赏ID："+listBean.getTask_id());
        tv_task_num.setText(listBean.getTask_num()+"");
        tv_unit_price.setText("¥"+listBean.getUnit_price());
        // gettask only enqueues the request; initRe, called right after, creates the four adapters
        // that its response then fills.
        gettask();

        initRe();

    }



    @OnClick({R.id.tv_copy,R.id.btn_quxiao,R.id.btn_getmission})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_copy://复制链接
                // Copies whatever tv_link shows, which setdata fills from task_url.
                String content = TextViewUtil.getTextString(tv_link);
                //获取剪贴板管理器：
                ClipboardManager cm =(ClipboardManager) getSystemService(this.mContext.CLIPBOARD_SERVICE);
                cm.setText(content);
                ToastUtil.toastShort(mContext,"复制成功!");
                break;
            case R.id.btn_quxiao:
                dobtn();
                break;
            case R.id.btn_getmission:
                // Passes the list id and the claim images; list_pic4 is still null if the details
                // have not loaded.
                UploadInformationActivity.startActivity(mContext,""+listBean.getList_id(),list_pic4);
                break;
        }
    }

    /**
     * Asks for confirmation first; only the positive button calls cancel, the negative one just
     * closes the dialog.
     */
    public void dobtn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认取消该已领取的任务么?");
        builder.setPositiveButton(ResUtil.getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                        dialog.dismiss();

                    }
                });
        builder.setNegativeButton(ResUtil.getString(R.string.cancle),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        builder.show();

    }

    /**
     * Sends the list id with the session id stored under "phpsessid". The server message is shown
     * in every case, but the screen finishes only when err is 0. The wait dialog is dismissed
     * first so it closes even if reading the body throws; the user is then told the cancel failed.
     */
    private void cancel() {
        try {
            showWaitDialog();
            Server apiServer = ServerUtils.getInstance()
                    .create(Server.class);
            Call<loginEntity> call = apiServer.cancel_task(
                    "UserApi/ctr/user_input-cancel_task",
                    listBean.getList_id()+"",
                    UserInfoDataSave.get(mContext, "phpsessid")
            );

            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        loginEntity login = response.body();
                        ToastUtil.toastShort(mContext,login.getMsg());
                        if (login.getErr() == 0){
                            finish();
                        }
                    }catch (Exception e){
                        ToastUtil.toastShort(mContext,"取消失败");
                    }
                }

                // A network failure only logs and closes the wait dialog; the user sees no message
                // and the screen stays open.
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initRe() {
        // Each RecyclerView gets its own three-column manager, since a LayoutManager can be
        // attached to only one RecyclerView; auto-measure lets each grid size itself to its
        // content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rv_1.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv_1.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 3);
        gridLayoutManager2.setAutoMeasureEnabled(true);
        rv_2.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv_2.setLayoutManager(gridLayoutManager2);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mContext, 3);
        gridLayoutManager3.setAutoMeasureEnabled(true);
        rv_3.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv_3.setLayoutManager(gridLayoutManager3);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mContext, 3);
        gridLayoutManager4.setAutoMeasureEnabled(true);
        rv_claim.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv_claim.setLayoutManager(gridLayoutManager4);

        // The adapters created here start empty and receive their lists in gettask's response.
        bindData();
        bindData2();
        bindData3();
        bindData4();
    }

    private void bindData() {

        // The adapter is null only on the first call; later calls refresh it and reattach it and
        // its listener.
        if (commonAdapter1 == null) {
            commonAdapter1 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, final int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // The image URL is the fixed prefix followed by the path the server sent.
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter1.notifyDataSetChanged();
        }
        rv_1.setAdapter(commonAdapter1);
        // The listener reads list_pic1 when clicked, so position indexes the same list that was
        // added to this adapter.
        commonAdapter1.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic1, position);
                dialog.show();
            }
        });
    }

    /**
     * Same as bindData, for rv_2 and list_pic2.
     */
    private void bindData2() {

        if (commonAdapter2 == null) {
            commonAdapter2 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, final int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter2.notifyDataSetChanged();
        }
        rv_2.setAdapter(commonAdapter2);
        commonAdapter2.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic2, position);
                dialog.show();
            }
        });
    }

    /**
     * Same as bindData, for rv_3 and list_pic3.
     */
    private void bindData3() {

        if (commonAdapter3 == null) {
            commonAdapter3 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, final int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter3.notifyDataSetChanged();
        }
        rv_3.setAdapter(commonAdapter3);
        commonAdapter3.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic3, position);
                dialog.show();
            }
        });

    }

    /**
     * Same as bindData, for rv_claim and the claim images in list_pic4.
     */
    private void bindData4() {

        if (commonAdapter4 == null) {
            commonAdapter4 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, final int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter4.notifyDataSetChanged();
        }
        rv_claim.setAdapter(commonAdapter4);
        commonAdapter4.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic4, position);
                dialog.show();
            }
        });

    }

    /**
     * Loads the task details for this list id. The image lists are stored before the adapters
     * receive them, so the click handlers can index into the same lists. Any exception inside
     * onResponse, such as a null body or null user_task, skips all remaining setup and shows a
     * short message. The wait dialog is always dismissed first.
     */
    private void gettask() {
        try {
            showWaitDialog();
            Server apiServer = ServerUtils.getInstance()
                    .create(Server.class);
            Call<MissionMineDetailsEntity> call = apiServer.getminedeals(
                    "UserApi/ctr/user_output-task_info",
                    task_id,
                    UserInfoDataSave.get(mContext, "phpsessid")
            );

            call.enqueue(new retrofit.Callback<MissionMineDetailsEntity>() {
                @Override
                public void onResponse(Response<MissionMineDetailsEntity> response, Retrofit retrofitInstance) {
                    try {
                        dismissWaitDialog();
                        MissionMineDetailsEntity missionEntity = response.body();

                        list_pic1 = missionEntity.getUser_task().getImg_1();
                        list_pic2 = missionEntity.getUser_task().getImg_2();
                        list_pic3 = missionEntity.getUser_task().getImg_3();
                        list_pic4 = missionEntity.getUser_task().getClaim_img();
                        // img_3 or claim_img may be null; a null list is logged as 0 and not added.
                        LogUtil.logD("MissionEntity--"+(list_pic3 == null ? 0 : list_pic3.size())+(list_pic4 == null ? 0 : list_pic4.size()));
                        // Runs before the adapters are filled, so an exception in setdata leaves
                        // all four grids empty and no countdown.
                        setdata(missionEntity);
                        commonAdapter1.add(list_pic1);
                        commonAdapter1.notifyDataSetChanged();
                        commonAdapter2.add(list_pic2);
                        commonAdapter2.notifyDataSetChanged();
                        commonAdapter3.add(list_pic3);
                        commonAdapter3.notifyDataSetChanged();
                        commonAdapter4.add(list_pic4);
                        commonAdapter4.notifyDataSetChanged();

                        // The countdown starts only while the screen is alive and last_time is
                        // non-zero, counted in seconds; with last_time 5 the label appears and the
                        // first tick after one second shows "00:00:04".
                        if (!destroyed && !StringUtil.isEmpty(missionEntity.getUser_task().getLast_time()+"") && missionEntity.getUser_task().getLast_time() != 0) {
                            mTmbCode.setVisibility(View.VISIBLE);
                            leftTime = missionEntity.getUser_task().getLast_time();
                            handler.postDelayed(update_thread, 1000);
                        }else {
                            // With no countdown the label is removed from the layout.
                            mTmbCode.setVisibility(View.GONE);
                        }

                    }catch (Exception e){
                        ToastUtil.toastShort(mContext,"获取详情失败");
                    }
                }

                // On failure the lists stay null, the grids stay empty and no countdown starts.
                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setdata(MissionMineDetailsEntity missionEntity) {
        // An empty step is hidden but its text is still set below; nothing here makes a hidden
        // step visible again.
        if (StringUtil.isEmpty(missionEntity.getUser_task().getStep_1())){
            tv_step_1.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(missionEntity.getUser_task().getStep_2())){
            tv_step_2.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(missionEntity.getUser_task().getStep_3())){
            tv_step_3.setVisibility(View.GONE);
        }
        tv_step_1.setText(missionEntity.getUser_task().getStep_1());
        tv_step_2.setText(missionEntity.getUser_task().getStep_2());
        tv_step_3.setText(missionEntity.getUser_task().getStep_3());

        tv_link.setText(missionEntity.getUser_task().getTask_url());
        tv_task_remark.setText(missionEntity.getUser_task().getTask_remark());
        tv_ebc.setText("E "+missionEntity.getUser_task().getUnit_ebc());
        // The check is an exact string match on "0.0", so another zero form such as "0" still
        // shows as "E 0"; INVISIBLE keeps the view's space in the layout.
        if ("0.0".equals(missionEntity.getUser_task().getUnit_ebc())){
            tv_ebc.setVisibility(View.INVISIBLE);
        }else {
            tv_ebc.setVisibility(View.VISIBLE);
        }
        tv_category_name.setText(missionEntity.getUser_task().getCategory_name());
        // The link row, which holds the copy button, is shown only when task_url is not empty.
        if (StringUtil.isEmpty(missionEntity.getUser_task().getTask_url())){
            ll_show.setVisibility(View.GONE);
        }else {
            ll_show.setVisibility(View.VISIBLE);
        }
    }
}
