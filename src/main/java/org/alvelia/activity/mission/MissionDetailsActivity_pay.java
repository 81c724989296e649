/*
 * Shows the details of one paid task passed in by the caller, and lets the user pay for it, cancel
 * it, edit it or publish it again, depending on its status. startActivity puts the task bean in
 * the intent, and addBody builds the view and calls initBaseData, which reads the bean back.
 * initBaseData fills the header fields and sets the title and buttons from task_status, then
 * requests the full task info. The response fills the step texts, link and four image grids that
 * initRe has already wired up. The pay and cancel requests both close the screen when the server
 * answers with err 0.
 */
package org.alvelia.activity.mission;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import org.alvelia.R;
import org.alvelia.activity.datasave.UserInfoDataSave;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.MissionDetailsEntity;
import org.alvelia.api.entity.entity.PayManageEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopItemAction;
import org.alvelia.popwindow.PopWindow;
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
import org.alvelia.view.PasswordInputView;
import org.alvelia.view.ShowBigImgDialog;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class MissionDetailsActivity_pay extends BaseTitleTopBarFragmentActivity {
    @Override
    public void addBody(ViewGroup $parent) {
        UIUtils.inflate(R.layout.activity_mission_details, $parent);
        ButterKnife.bind(this);
        // Also decides whether mTvRight (the edit text in the top bar) is visible, so the text set
        // next only shows for statuses 0, 1 and 2.
        initBaseData();
        onLeftClick(this);
        mTvRight.setText("编辑");
        btn_quxiao.setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor gets mode 1 for an unpaid task (status 0) and mode 0 for every other
                // status; release_again passes mode 2 with the same task_id.
                if (task_status == 0) {
                    MissionEditActivity.startActivity(mContext, 1, task_id);
                } else {
                    MissionEditActivity.startActivity(mContext, 0, task_id);
                }
            }
        });
    }

    /**
     * Filled from task_info in gettask's response; they only hold server values after that
     * callback has run.
     */
    String task_title, category_id, step_1, step_2, step_3, unit_price, task_num, start_time, end_time;
    /**
     * These start as "" because the joining loops in gettask add to their current value rather
     * than assigning it.
     */
    String img_1 = "";
    String img_2 = "";
    String img_3 = "";
    String claim_img = "";
    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.tv_step_3)
    TextView tv_step_3;
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;
    @BindView(R.id.tv_task_id)
    TextView tv_task_id;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    /**
     * Image path lists from task_info, one per grid (rv_1, rv_2, rv_3, rv_claim). They stay null
     * until the detail response arrives, and the item click handlers pass them to the big-image
     * dialog.
     */
    private List<String> list_pic1;
    private List<String> list_pic2;
    private List<String> list_pic3;
    private List<String> list_pic4;
    /**
     * Each adapter is created once by its bindData method and later receives its list in gettask's
     * response.
     */
    private RCommonAdapter<String> commonAdapter1;
    private RCommonAdapter<String> commonAdapter2;
    private RCommonAdapter<String> commonAdapter3;
    private RCommonAdapter<String> commonAdapter4;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.tv_ebc)
    TextView tv_ebc;
    @BindView(R.id.tv_task_remark)
    TextView tv_task_remark;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.btn_quxiao)
    Button btn_quxiao;
    @BindView(R.id.btn_getmission)
    Button btn_getmission;
    @BindView(R.id.release_again)
    TextView release_again;


    /**
     * Summary of the task from the list screen; it gives the id, title, count, price and status
     * before the detail request returns.
     */
    private PayManageEntity.TaskListBean listBean;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.rv_3)
    RecyclerView rv_3;
    @BindView(R.id.rv_claim)
    RecyclerView rv_claim;

    private void initBaseData() {
        // The extra key must match the one startActivity writes. If the activity is started
        // without it, listBean is null and the next line throws.
        listBean = (PayManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        // Converts the numeric id to text (for example 57 becomes "57"). This string is sent to
        // every request and to the editor.
        task_id = listBean.getTask_id() + "";
        tv_task_title.setText(listBean.getTask_title());
        tv_task_id.setText("悬赏ID：" + listBean.getTask_id());
        tv_task_id.setVisibility(View.GONE);
        tv_task_num.setText(listBean.getTask_num() + "");
        tv_unit_price.setText("¥" + listBean.getTask_price());
        // The status read here also decides, later, whether btn_getmission opens the pay popup or
        // the cancel dialog.
        task_status = listBean.getTask_status();

        // Only the seven listed statuses change the title and buttons; any other value keeps
        // whatever the layout declares.
        switch (task_status) {
            case -2:
                mTopTitle.setText("审核未通过详情");
                mTvRight.setVisibility(View.GONE);
                release_again.setVisibility(View.GONE);
                btn_getmission.setVisibility(View.GONE);

                break;
            case -1:
                mTopTitle.setText("尚未审核详情");
                mTvRight.setVisibility(View.GONE);
                release_again.setVisibility(View.GONE);
                btn_getmission.setVisibility(View.GONE);
                break;
            case 0:
                mTopTitle.setText("尚未支付详情");
                mTvRight.setVisibility(View.VISIBLE);
                release_again.setVisibility(View.GONE);
                btn_getmission.setVisibility(View.VISIBLE);
                btn_getmission.setText("去支付");
                break;
            // Status 1 does not set btn_getmission's text, so it shows the layout's text, and
            // pressing it opens the cancel confirmation.
            case 1:
                mTopTitle.setText("已经支付，等待发布详情");
                release_again.setVisibility(View.GONE);
                btn_getmission.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                break;
            // Once a task is published, btn_getmission becomes a cancel button and the republish
            // link appears.
            case 2:
                mTopTitle.setText("已发布详情");
                btn_getmission.setText("取消任务");
                release_again.setVisibility(View.VISIBLE);
                btn_getmission.setVisibility(View.VISIBLE);
                mTvRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTopTitle.setText("已结束详情");
                mTvRight.setVisibility(View.GONE);
                release_again.setVisibility(View.VISIBLE);
                btn_getmission.setVisibility(View.GONE);
                break;
            case 4:
                mTopTitle.setText("已下架详情");
                btn_getmission.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
                release_again.setVisibility(View.VISIBLE);
                break;
        }
        // gettask only enqueues the request, and its callback comes back later on the main thread.
        // So initRe has built all four adapters before onResponse uses them. If the adapters did
        // not exist yet, the resulting exception would end in the callback's catch.
        gettask();
        initRe();
    }

    /**
     * One handler serves the three views bound to it and branches on the clicked view's id.
     */
    @OnClick({R.id.release_again, R.id.tv_copy, R.id.btn_getmission})
    void click(View view) {
        switch (view.getId()) {
            case R.id.release_again:
                MissionEditActivity.startActivity(mContext, 2, task_id);
                break;
            case R.id.tv_copy: {
                // Copies whatever tv_link shows at that moment, which is the task URL after
                // setdata has run, or the layout's text before that.
                String link = TextViewUtil.getTextString(tv_link); // 要复制的内容
                ClipboardManager cm = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE); // 复制剪切
                cm.setText(link);// 复制内容
                ToastUtil.toastShort(mContext, "复制成功!");
            }
            break;
            case R.id.btn_getmission:
                // Only an unpaid task (status 0) goes to the password popup; every other status
                // that shows this button asks for confirmation to cancel.
                if (task_status == 0) {
                    click();
                } else {
                    dobtn();
                }
                break;

        }
    }

    /**
     * Copied from listBean in initBaseData and never changed afterwards on this screen.
     */
    private int task_status;

    /**
     * Shows a confirm/cancel dialog. Only the positive button sends the cancel request, and both
     * buttons dismiss the dialog.
     */
    public void dobtn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认取消该已发布的任务么?");
        builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request runs asynchronously; the activity closes later, in the callback,
                // only if the server reports success.
                cancel_task(task_id);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(ResUtil.getString(R.string.cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows a pop-up holding a custom password view. The submit listener is attached after show(),
     * which still works because it is only called on a tap.
     */
    public void click() {
        View customView = View.inflate(this, R.layout.layout_test, null);
        Button but_submit = (Button) customView.findViewById(R.id.but_submit);
        // Declared final so the anonymous submit listener below can read it.
        final PasswordInputView again_paypswd_pet = (PasswordInputView) customView.findViewById(R.id.again_paypswd_pet);
        PopWindow.Builder builder = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("选项"))
                .setView(customView);
        builder.show();

        but_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects input shorter than six characters with a toast and keeps the popup open;
                // otherwise the entered text is sent as the payment password.
                if (again_paypswd_pet.getText().length() < 6) {
                    ToastUtil.toastShort(mContext, "请正确输入支付密码");
                } else {
                    pay_task(task_id, again_paypswd_pet.getText().toString());
                }
            }
        });
    }

    /**
     * 取消任务
     */
    private void cancel_task(String task_id) {
        // The outer try only covers building and enqueuing the call; anything thrown later in the
        // callback is handled inside the callback.
        try {
            showWaitDialog();
            // The endpoint path is passed as an argument together with the task id and the stored
            // session id read from UserInfoDataSave.
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).cancel_task1("UserApi/ctr/task_input-cancel_task", task_id,
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        // The wait dialog is dismissed first, so it is already closed if a null
                        // body or missing field throws below and the catch shows a failure toast.
                        dismissWaitDialog();
                        loginEntity cancelTaskResponse = response.body();
                        // The server's own message is shown whether or not the cancel succeeded.
                        ToastUtil.toastShort(mContext, cancelTaskResponse.getMsg());
                        LogUtil.logD("onFailure-----login" + cancelTaskResponse.getErr());
                        // err 0 means success, and the activity finishes so the user is back on
                        // the previous screen.
                        if (cancelTaskResponse.getErr() == 0) {
                            LogUtil.logD("getErrgetErr成功");
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "取消任务失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only closes the wait dialog and gives the user no message.
                    LogUtil.logD("onFailure-----login");
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付任务
     */
    private void pay_task(String task_id, String pay_pwd) {
        // Follows the same pattern as cancel_task, with the payment password as an extra argument.
        try {
            showWaitDialog();
            // The password goes straight from the popup to the request as plain text.
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).pay_task("UserApi/ctr/task_input-pay_task", task_id, pay_pwd,
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity payTaskResponse = response.body();
                        ToastUtil.toastShort(mContext, payTaskResponse.getMsg());
                        LogUtil.logD("onFailure-----login" + payTaskResponse.getErr());
                        if (payTaskResponse.getErr() == 0) {
                            LogUtil.logD("getErrgetErr成功");
                            finish();
                        }
                    } catch (Exception e) {
                        // Unlike cancel_task, a bad body here only prints a stack trace, so the
                        // user gets no toast.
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

    private void initRe() {
        // Three columns per grid. Each RecyclerView gets its own GridLayoutManager because a
        // layout manager can only be attached to one RecyclerView at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Auto-measure lets each grid take its height from its items, so it can sit inside the
        // scrolling detail layout.
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Each decoration is added once per grid; calling initRe again would stack more spacing
        // decorations on the same views.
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

        // At this point the adapters are created empty; their images arrive in gettask's response.
        bindData();
        bindData2();
        bindData3();
        bindData4();
    }

    /**
     * Builds the adapter on the first call. On a later call it reuses the adapter and refreshes
     * it, then attaches it and its click listener again.
     */
    private void bindData() {
        if (commonAdapter1 == null) {
            commonAdapter1 = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(org.alvelia.recycleAdapter.base.ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // The server returns relative paths, so a fixed host prefix is added to each
                    // before the image is loaded with rounded corners.
                    String path = "http://app.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };

        } else {
            commonAdapter1.notifyDataSetChanged();
        }

        rv_1.setAdapter(commonAdapter1);
        commonAdapter1.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {

                // Opens a full-size viewer at the tapped position over the whole list_pic1 list,
                // so the user can swipe through the other images.
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic1, position);
                dialog.show();

            }
        });
    }

    /**
     * Same as bindData, but for rv_2 and list_pic2.
     */
    private void bindData2() {
        if (commonAdapter2 == null) {
            commonAdapter2 = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://app.example" + img;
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
     * Same as bindData, but for rv_3 and list_pic3.
     */
    private void bindData3() {
        if (commonAdapter3 == null) {
            commonAdapter3 = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://app.example" + img;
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
     * Same as bindData, but for the claim image grid rv_claim and list_pic4.
     */
    private void bindData4() {

        if (commonAdapter4 == null) {
            commonAdapter4 = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://app.example" + img;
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
     * 查询某条任务的详情
     */
    private void gettask() {
        try {
            // The wait dialog opened here is closed in both callbacks, and the success path closes
            // it before reading the body.
            showWaitDialog();
            Call<MissionDetailsEntity> call = ServerUtils.getInstance().create(Server.class).getmissionlistdeals("UserApi/ctr/task_output-task_info", task_id,
                    UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new retrofit.Callback<MissionDetailsEntity>() {
                @Override
                public void onResponse(Response<MissionDetailsEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        MissionDetailsEntity missionEntity = response.body();
                        // Every read goes through getTask_info(); if the body or task_info is
                        // null, the NullPointerException lands in the catch and shows the failure
                        // toast.
                        task_title = missionEntity.getTask_info().getTask_title();
                        category_id = missionEntity.getTask_info().getCategory_id() + "";
                        step_1 = missionEntity.getTask_info().getStep_1();
                        step_2 = missionEntity.getTask_info().getStep_2();
                        step_3 = missionEntity.getTask_info().getStep_3();
                        unit_price = missionEntity.getTask_info().getUnit_price() + "";
                        task_num = missionEntity.getTask_info().getTask_num() + "";
                        start_time = missionEntity.getTask_info().getStart_time();
                        end_time = missionEntity.getTask_info().getEnd_time();

                        // The joining only runs for a non-null, non-empty list, and after the loop
                        // the string always starts with a comma, so substring(1) always has a
                        // character to drop.
                        if (missionEntity.getTask_info().getImg_1() != null && missionEntity.getTask_info().getImg_1().size() > 0) {
                            for (int i = 0; i < missionEntity.getTask_info().getImg_1().size(); i++) {
                                img_1 = "," + img_1 + missionEntity.getTask_info().getImg_1().get(i);
                            }
                            img_1 = img_1.substring(1, img_1.length());
                        }

                        if (missionEntity.getTask_info().getImg_2() != null && missionEntity.getTask_info().getImg_2().size() > 0) {
                            for (int i = 0; i < missionEntity.getTask_info().getImg_2().size(); i++) {
                                img_2 = "," + img_2 + missionEntity.getTask_info().getImg_2().get(i);
                            }
                            img_2 = img_2.substring(1, img_2.length());
                        }

                        if (missionEntity.getTask_info().getImg_3() != null && missionEntity.getTask_info().getImg_3().size() > 0) {
                            for (int i = 0; i < missionEntity.getTask_info().getImg_3().size(); i++) {
                                img_3 = "," + img_3 + missionEntity.getTask_info().getImg_3().get(i);
                            }
                            img_3 = img_3.substring(1, img_3.length());
                        }

                        if (missionEntity.getTask_info().getClaim_img() != null && missionEntity.getTask_info().getClaim_img().size() > 0) {
                            for (int i = 0; i < missionEntity.getTask_info().getClaim_img().size(); i++) {
                                claim_img = "," + claim_img + missionEntity.getTask_info().getClaim_img().get(i);
                            }
                            claim_img = claim_img.substring(1, claim_img.length());
                        }
                        // The raw lists are kept as well, for the big-image viewer opened from
                        // each grid.
                        list_pic1 = missionEntity.getTask_info().getImg_1();
                        list_pic2 = missionEntity.getTask_info().getImg_2();
                        list_pic3 = missionEntity.getTask_info().getImg_3();
                        list_pic4 = missionEntity.getTask_info().getClaim_img();

                        // Fills the texts before the grids are filled, so an exception in setdata
                        // also leaves the image grids empty.
                        setdata(missionEntity);
                        // Each list is added to its adapter, and notifyDataSetChanged then redraws
                        // the matching grid.
                        commonAdapter1.add(list_pic1);
                        commonAdapter1.notifyDataSetChanged();
                        commonAdapter2.add(list_pic2);
                        commonAdapter2.notifyDataSetChanged();
                        commonAdapter3.add(list_pic3);
                        commonAdapter3.notifyDataSetChanged();
                        commonAdapter4.add(list_pic4);
                        commonAdapter4.notifyDataSetChanged();
                    } catch (Exception e) {
                        ToastUtil.toastShort(mContext, "获取任务详情失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed request only logs and closes the dialog; the screen keeps the
                    // header values from listBean.
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Step views are only ever hidden here, never shown again, which is enough because this runs
     * once per screen.
     */
    private void setdata(MissionDetailsEntity missionEntity) {
        // Checks each step separately, so only the empty ones are hidden while the others stay
        // visible.
        if (StringUtil.isEmpty(missionEntity.getTask_info().getStep_1())) {
            tv_step_1.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(missionEntity.getTask_info().getStep_2())) {
            tv_step_2.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(missionEntity.getTask_info().getStep_3())) {
            tv_step_3.setVisibility(View.GONE);
        }

        tv_step_1.setText(missionEntity.getTask_info().getStep_1());
        tv_step_2.setText(missionEntity.getTask_info().getStep_2());
        tv_step_3.setText(missionEntity.getTask_info().getStep_3());
        tv_link.setText(missionEntity.getTask_info().getTask_url());
        // The value is always written with an "E " prefix; the check below then decides whether
        // the view can be seen.
        tv_ebc.setText("E " + missionEntity.getTask_info().getUnit_ebc());
        tv_task_remark.setText(missionEntity.getTask_info().getTask_remark());

        // A zero value hides the view with INVISIBLE, which keeps its space in the layout, while
        // the steps use GONE and give their space up.
        if ("0.0".equals(missionEntity.getTask_info().getUnit_ebc())) {
            tv_ebc.setVisibility(View.INVISIBLE);
        } else {
            tv_ebc.setVisibility(View.VISIBLE);
        }

        tv_category_name.setText(missionEntity.getTask_info().getCategory_name());

        // The link row, which includes the copy button, is only shown when the task has a URL.
        if (StringUtil.isEmpty(missionEntity.getTask_info().getTask_url())) {
            ll_show.setVisibility(View.GONE);
        } else {
            ll_show.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set from listBean in initBaseData, before any request or editor launch reads it.
     */
    private String task_id;

    /**
     * The usual way to open this screen: it wraps the list bean so initBaseData can read it back.
     */
    public static void startActivity(Context context, PayManageEntity.TaskListBean taskListBean) {
        Bundle bundle = new Bundle();
        // Stores the bean as Serializable under "listBean", the key initBaseData reads, so the two
        // keys must stay the same.
        bundle.putSerializable("listBean", taskListBean);
        Intent intent = new Intent(context, MissionDetailsActivity_pay.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
