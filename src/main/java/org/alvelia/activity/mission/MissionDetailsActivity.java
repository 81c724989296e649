/*
 * Shows one reward task: the launching Intent supplies the title, ID, count and price, and a
 * request to the task_info endpoint fills in the steps, link, remark, category, E value and four
 * image grids. addBody inflates and binds the views, then initBaseData reads the extras, starts
 * gettask and calls initRe, which builds the four three-column grids and their adapters. When the
 * task_info response arrives, setdata fills or hides the text views and each adapter gets its
 * image list; tapping an image opens ShowBigImgDialog at that position. The claim button asks for
 * confirmation, then getMission posts to apply_task and, on err 0, closes this screen and opens
 * MissionManageActivity. Both requests send the session value stored under phpsessid.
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
import org.alvelia.activity.personal.MissionManageActivity;
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.ApplyTaskEntity;
import org.alvelia.api.entity.entity.MissionDetailsEntity;
import org.alvelia.api.entity.entity.MissionListEntity;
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
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 任务详情
 */
public class MissionDetailsActivity extends BaseTitleTopBarFragmentActivity {
    /**
     * Each bound field below is assigned by MissionDetailsActivity_ViewBinding when
     * ButterKnife.bind runs in addBody and set back to null by its unbind, so they are null before
     * addBody.
     */
    @BindView(R.id.tv_task_id)
    TextView tv_task_id;
    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_unit_price)
    TextView tv_unit_price;
    @BindView(R.id.tv_task_title)
    TextView tv_task_title;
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
    @BindView(R.id.tv_ebc)
    TextView tv_ebc;
    @BindView(R.id.btn_quxiao)
    Button btn_quxiao;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_task_remark)
    TextView tv_task_remark;

    /**
     * Task ID from the Intent, sent as the task parameter by both gettask and getMission.
     */
    private String task_id;
    private MissionListEntity.TaskListBean listBean;
    /**
     * Image path lists from the task_info response, for steps 1 to 3 and the claim images; null
     * until that response is handled, and passed whole to ShowBigImgDialog on a tap.
     */
    private List<String> list_pic1;
    private List<String> list_pic2;
    private List<String> list_pic3;
    private List<String> list_pic4;

    @Override
    public void addBody(ViewGroup $parent) {
        // The layout must be inflated into the parent before ButterKnife.bind, which looks the
        // views up by ID and throws if one is missing.
        UIUtils.inflate(R.layout.activity_mission_details, $parent);
        ButterKnife.bind(this);
        // initBaseData writes into bound views, so it must come after bind.
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("悬赏详情");
        // The cancel button is in the layout but is always hidden on this screen.
        btn_quxiao.setVisibility(View.GONE);
    }

    /**
     * Fills the header from the extras written by startActivity, then starts the detail request.
     * The request is asynchronous, so initRe has already created the four adapters by the time
     * onResponse writes into them; if an adapter were still null there, the catch in onResponse
     * would report it as a load failure.
     */
    private void initBaseData() {
        Intent intent = getIntent();
        // When the screen is opened through startActivity, no listBean extra is put, so this reads
        // null.
        listBean = (MissionListEntity.TaskListBean) intent.getSerializableExtra("listBean");
        task_id = intent.getStringExtra("task_id");
        tv_task_title.setText(intent.getStringExtra("task_title"));
        tv_task_id.setText("悬赏ID："+ intent.getStringExtra("task_id"));
        tv_task_num.setText(intent.getStringExtra("task_num"));
        // A price extra of 5 shows as ¥5; a missing extra shows ¥null, because string
        // concatenation turns null into the text null.
        tv_unit_price.setText("¥" +intent.getStringExtra("unit_price"));
        gettask();
        initRe();
    }

    /**
     * ViewBinding routes both the claim button and the copy label here, and the switch tells them
     * apart by view ID.
     */
    @OnClick({R.id.btn_getmission,R.id.tv_copy})
    void click(View view) {
        switch(view.getId()){
            case R.id.tv_copy:
                // Copies whatever tv_link shows at that moment: the task_url once setdata has run,
                // or the layout's own text before the response arrives.
                String link =TextViewUtil.getTextString(tv_link);
                ClipboardManager cm = (ClipboardManager)getSystemService(mContext.CLIPBOARD_SERVICE);
                cm.setText(link);
                ToastUtil.toastShort(mContext,"复制成功!");
                break;
            case R.id.btn_getmission:
                dobtn();
                break;
        }
    }
    /**
     * Asks for confirmation first; only the positive button calls getMission, and both buttons
     * close the dialog.
     */
    public void dobtn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认领取该任务么?");
        builder.setPositiveButton(ResUtil.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getMission();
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
     * Posts task_id and the stored session to the apply_task endpoint, showing the wait dialog
     * until a response or a failure comes back.
     */
    private void getMission() {
        try {
            showWaitDialog();
            Call<ApplyTaskEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getmission("UserApi/ctr/task_input-apply_task", task_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<ApplyTaskEntity>() {

                @Override
                public void onResponse(Response<ApplyTaskEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        ApplyTaskEntity applyTaskResponse = response.body();
                        // The server message is toasted for any parsed response, success or not; a
                        // null body throws here instead and the catch shows the claim failure
                        // toast.
                        ToastUtil.toastShort(mContext, applyTaskResponse.getMsg());
                        // Only err 0 leaves the screen: it finishes this activity, then opens
                        // MissionManageActivity with 1.
                        if (applyTaskResponse.getErr() == 0) {
                            finish();
                            MissionManageActivity.startActivity(mContext, 1);
                        }
                    } catch (Exception e) {
                        LogUtil.logD("onResponse-----apply_task" + e.getMessage());
                        ToastUtil.toastShort(mContext, "领取失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            // Only errors raised while building or enqueuing the call land here.
            e.printStackTrace();
        }
    }

    /**
     * Each RecyclerView gets its own GridLayoutManager because a layout manager can be attached to
     * only one RecyclerView at a time. All four grids use three columns, auto-measure so they can
     * size to their items, and the same SpaceItemDecoration. The four bindData calls then create
     * the adapters that the task_info response fills.
     */
    private void initRe() {
        //设置宫格组局模式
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
        bindData();
        bindData2();
        bindData3();
        bindData4();
    }

    /**
     * Adapter for the step-1 grid, created once by bindData and filled by gettask's response.
     */
    private RCommonAdapter<String> commonAdapter1;

    /**
     * Creates the adapter on the first call; a later call only refreshes it. Either way it
     * attaches the adapter to rv_1 and sets the tap handler again.
     */
    private void bindData() {
        if (commonAdapter1 == null) {
            commonAdapter1 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // Item strings are relative paths appended to the media host base URL before
                    // loading, so /a.jpg becomes that base followed by /a.jpg.
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter1.notifyDataSetChanged();
        }
        rv_1.setAdapter(commonAdapter1);
        //点击监听，弹出图片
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
     * Adapter for the step-2 grid rv_2, showing list_pic2.
     */
    private RCommonAdapter<String> commonAdapter2;

    /**
     * Same steps as bindData, for rv_2 and list_pic2.
     */
    private void bindData2() {
        if (commonAdapter2 == null) {
            commonAdapter2 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter2.notifyDataSetChanged();
        }
        rv_2.setAdapter(commonAdapter2);
        //点击监听，弹出图片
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
     * Adapter for the step-3 grid rv_3, showing list_pic3.
     */
    private RCommonAdapter<String> commonAdapter3;

    /**
     * Same steps as bindData, for rv_3 and list_pic3.
     */
    private void bindData3() {
        if (commonAdapter3 == null) {
            commonAdapter3 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter3.notifyDataSetChanged();
        }
        rv_3.setAdapter(commonAdapter3);
        //点击监听，弹出图片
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
     * Adapter for the claim-image grid rv_claim, showing list_pic4.
     */
    private RCommonAdapter<String> commonAdapter4;

    /**
     * Same steps as bindData, for rv_claim and list_pic4.
     */
    private void bindData4() {
        if (commonAdapter4 == null) {
            commonAdapter4 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://media.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter4.notifyDataSetChanged();
        }
        rv_claim.setAdapter(commonAdapter4);
        //点击监听，弹出图片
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
     * Requests the task_info endpoint for task_id with the stored session, showing the wait dialog
     * until the answer arrives.
     */
    private void gettask() {
        try {
            showWaitDialog();
            Call<MissionDetailsEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getmissionlistdeals("UserApi/ctr/task_output-task_info", task_id,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<MissionDetailsEntity>() {

                @Override
                public void onResponse(Response<MissionDetailsEntity> response, Retrofit retrofit) {
                    try {
                        // The wait dialog is dismissed before any parsing, so it does not stay up
                        // when the code below throws.
                        dismissWaitDialog();
                        MissionDetailsEntity missionEntity = response.body();
                        // A null body or task_info throws here; the catch below logs it and shows
                        // the load failure toast.
                        list_pic1 = missionEntity.getTask_info().getImg_1();
                        list_pic2 = missionEntity.getTask_info().getImg_2();
                        list_pic3 = missionEntity.getTask_info().getImg_3();
                        list_pic4 = missionEntity.getTask_info().getClaim_img();
                        // Logs the step-3 and claim list sizes back to back with no separator, so
                        // sizes 2 and 3 log as 23; a null list counts as 0.
                        LogUtil.logD("MissionEntity--" + (list_pic3 == null ? 0 : list_pic3.size())+(list_pic4 == null ? 0 : list_pic4.size()));
                        //步骤任务显示
                        setdata(missionEntity);
                        // Each adapter receives its list and is redrawn; the tap handlers read the
                        // same list_pic fields set above.
                        commonAdapter1.add(list_pic1);
                        commonAdapter1.notifyDataSetChanged();
                        commonAdapter2.add(list_pic2);
                        commonAdapter2.notifyDataSetChanged();
                        commonAdapter3.add(list_pic3);
                        commonAdapter3.notifyDataSetChanged();
                        commonAdapter4.add(list_pic4);
                        commonAdapter4.notifyDataSetChanged();
                    } catch (Exception e) {
                        LogUtil.logD("onResponse-----task_info" + e.getMessage());
                        ToastUtil.toastShort(mContext, "加载失败");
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

    /**
     * Hides each step label whose text is empty. This method never makes a hidden label visible
     * again, and its text is still set below.
     */
    private void setdata(MissionDetailsEntity missionEntity) {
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
        tv_task_remark.setText(missionEntity.getTask_info().getTask_remark());
        // Compares the text exactly: "0.0" makes the E value INVISIBLE, which keeps its space in
        // the layout, while any other text, including "0", shows it; for example, "1.5" shows as E
        // 1.5.
        if ("0.0".equals(missionEntity.getTask_info().getUnit_ebc())) {
            tv_ebc.setVisibility(View.INVISIBLE);
        } else {
            tv_ebc.setVisibility(View.VISIBLE);
        }
        tv_ebc.setText("E " + missionEntity.getTask_info().getUnit_ebc());
        tv_category_name.setText(missionEntity.getTask_info().getCategory_name());
        // ll_show is GONE, taking no space, when task_url is empty, and visible otherwise.
        if (StringUtil.isEmpty(missionEntity.getTask_info().getTask_url())){
            ll_show.setVisibility(View.GONE);
        }else {
            ll_show.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the four strings under the keys initBaseData reads. The detail request uses only
     * task_id; the other three are shown as given.
     */
    public static void startActivity(Context context, String task_title, String task_id, String task_num, String unit_price) {
        Bundle bundle = new Bundle();
        bundle.putString("task_title", task_title);
        bundle.putString("task_id", task_id);
        bundle.putString("task_num", task_num);
        bundle.putString("unit_price", unit_price);
        Intent intent = new Intent(context, MissionDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
