/*
 * Shows one submitted task for review and lets the reviewer pass or reject it. The screen is
 * opened through startActivity, which places the task entity in the intent. addBody inflates the
 * layout, binds views, sets up two three-column image grids, then fetches the submission details
 * and fills the text views and the first grid. Pass posts a review of type "0" at once, while
 * reject opens a popup that requires a non-empty reason before posting type "1". A review answer
 * with err 0 closes the activity, and each network call shows a wait dialog that its callbacks
 * dismiss.
 */
package org.alvelia.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import org.alvelia.api.NewHttpSever.Server;
import org.alvelia.api.NewHttpSever.ServerUtils;
import org.alvelia.api.entity.entity.AppDetailEntity;
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.api.entity.entity.loginEntity;
import org.alvelia.popwindow.PopWindow;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.StringUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.ShowBigImgDialog;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReviewTaskActivity extends BaseTitleTopBarFragmentActivity {


    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.btn_nopass)
    Button btn_nopass;
    @BindView(R.id.tv_refuse_desc)
    TextView tv_refuse_desc;
    @BindView(R.id.tv_appeal_desc)
    TextView tv_appeal_desc;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;

    /**
     * list_pic holds the image paths from the latest info response and is what the first grid's
     * tap handler shows in the large-image dialog. list_pic2 plays the same part for the second
     * grid.
     */
    private List<String> list_pic;
    private List<String> list_pic2;
    private RCommonAdapter<String> commonAdapter;
    private RCommonAdapter<String> commonAdapter2;
    /**
     * task_id is the entity's list id as text and is sent with both the info request and the
     * review request.
     */
    private String task_id;
    private AuditsManageEntity.TaskListBean listBean;

    @Override
    public void addBody(ViewGroup $container) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_review_task, $container);
        // bind must follow the inflate so the annotated fields find their views in the inflated
        // content. initBaseData then relies on rv and rv2 being bound.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("审核任务详情");
    }

    private void initBaseData() {
        // The entity is required here: startActivity stores it under this same key, and without it
        // getList_id would throw before anything loads.
        listBean = (AuditsManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        // Concatenating with an empty string turns the id into text whatever its numeric type, for
        // example 42 becomes "42".
        task_id = listBean.getList_id() + "";
        // The adapters are created before the request is sent, so the response callback can add to
        // commonAdapter without a null check.
        initRe();
        user_task_info(task_id);
    }

    private void initRe() {
        // Each grid lays out three images per row, and auto-measure lets the list take its size
        // from its items.
        GridLayoutManager layoutmanager = new GridLayoutManager(mContext, 3);
        layoutmanager.setAutoMeasureEnabled(true);
        rv.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv.setLayoutManager(layoutmanager);
        bindData();
        GridLayoutManager layoutmanager1 = new GridLayoutManager(mContext, 3);
        layoutmanager1.setAutoMeasureEnabled(true);
        rv2.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv2.setLayoutManager(layoutmanager1);
        bindData2();
    }

    /**
     * Both buttons share one handler that branches on the view id. The pass path sends an empty
     * reason, while the reject path goes through the reason popup first.
     */
    @OnClick({
            R.id.btn_nopass,
            R.id.btn_pass

    })
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_nopass:
                click9();
                break;
            case R.id.btn_pass:
                review_task(task_id, "0","");
                break;
        }
    }

    private void bindData() {
        // On the first call a new adapter is built, and later calls only refresh the existing one.
        // In both cases it is attached again and given a fresh click listener.
        if (commonAdapter == null) {
            commonAdapter = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // Each list entry is appended to a fixed server base before loading, so the
                    // entries are expected to be paths under that base.
                    String path = "http://app.taskserver.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                // A tap opens the full image list in a dialog, starting at the tapped position.
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic, position);
                dialog.show();
            }
        });
    }

    private void bindData2() {
        // Same pattern as bindData, but for rv2, whose taps show list_pic2.
        if (commonAdapter2 == null) {
            commonAdapter2 = new RCommonAdapter<String>(mContext, R.layout.item_image) {

                @Override
                protected void convert(ViewHolder holder, String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://app.taskserver.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter2.notifyDataSetChanged();
        }
        rv2.setAdapter(commonAdapter2);
        commonAdapter2.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, int position) {
                ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic2, position);
                dialog.show();
            }
        });
    }


    public void click9() {
        // The reject dialog is built from layout_dailog and hosted in a PopWindow. The cancel and
        // confirm listeners are attached after show, which still works because they only act on
        // later taps.
        View customView = View.inflate(this, R.layout.layout_dailog, null);
        final EditText et_refuse_desc= (EditText) customView.findViewById(R.id.et_refuse_desc);
        TextView tv_cancel = (TextView) customView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) customView.findViewById(R.id.tv_sure);
        final PopWindow popWindow = new PopWindow(this, "", "", PopWindow.PopWindowStyle.PopAlert);
        popWindow.setView(customView);
        popWindow.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only reason shows a toast and returns without dismissing,
                // so the popup stays open for another try.
                if(StringUtil.isEmpty(et_refuse_desc.getText().toString().trim())){
                    ToastUtil.toastShort(mContext,"请输入原因");
                    return;
                }
                popWindow.dismiss();
                // The text is trimmed again here, so the reason sent matches the one that was
                // checked.
                review_task(task_id, "1" , et_refuse_desc.getText().toString().trim());
            }
        });
    }

    private void review_task(String task_id,String review_type,String refuse_desc) {
        try {
            showWaitDialog();
            // The saved session id goes with the request. review_type "0" passes the task, and "1"
            // rejects it with refuse_desc.
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).review_task("UserApi/ctr/task_input-review_task",review_type,task_id,refuse_desc, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        // The wait dialog is dismissed first, so it closes even if reading the
                        // body throws.
                        dismissWaitDialog();
                        loginEntity missionEntity = response.body();
                        // Only err 0 closes the screen, and any other err leaves it open with no
                        // message. A null body throws here and lands in the catch, which shows the
                        // failure toast.
                        if (missionEntity.getErr() == 0) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastShort(mContext, "审核失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogUtil.logD("onFailure-----login" + t.getMessage());
                    // A transport failure only logs and closes the wait dialog, so the reviewer
                    // stays on the screen and can tap again.
                    dismissWaitDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void user_task_info(String task_id) {

        LogUtil.logD("task_id" + task_id);
        try {
            showWaitDialog();
            Call<AppDetailEntity> call = ServerUtils.getInstance().create(Server.class).getuser_task_info("UserApi/ctr/task_output-store_task_info",task_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<AppDetailEntity>() {
                @Override
                public void onResponse(Response<AppDetailEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        AppDetailEntity missionEntity = response.body();
                        LogUtil.logD("task_id" + missionEntity.getErr());
                        // On err 0 the reply text, submitting user id and reply images fill the
                        // screen. list_pic is assigned before the adapter receives it, so later
                        // taps open the same list that is displayed.
                        if (missionEntity.getErr() == 0) {
                            textView2.setText(missionEntity.getList_info().getReply_desc());
                            tv_user.setText("提交用户：" + missionEntity.getList_info().getUser_id());
                            list_pic = missionEntity.getList_info().getReply_img();
                            commonAdapter.add(list_pic);
                            commonAdapter.notifyDataSetChanged();
                            ll_show.setVisibility( View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while filling the views, including a null body, ends in
                        // this load-failure toast after the wait dialog is already gone.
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
     * The entity goes under "listBean", the key initBaseData reads back. putSerializable lets it
     * travel inside the intent.
     */
    public static void startActivity(Context mContext, AuditsManageEntity.TaskListBean entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", entity);
        Intent intent = new Intent(mContext, ReviewTaskActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
