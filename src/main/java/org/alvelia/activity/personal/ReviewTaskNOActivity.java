/*
 * Shows one submitted task for review and lets the reviewer pass or reject it. The task arrives as
 * a serialized "listBean" extra, and its list id is sent to the server. The reply fills in the
 * submitter text and a grid of reply images, and, when the status is 4, an appeal section with a
 * second image grid. Passing posts review type "0" straight away. Rejecting first asks for a
 * reason in a popup and then posts type "1" with that reason. A response with err 0 closes the
 * screen, and both requests carry the stored session id.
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
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.api.entity.entity.ReviewTaskNOEntity;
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

public class ReviewTaskNOActivity extends BaseTitleTopBarFragmentActivity {
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_user)
    TextView tv_user;
    /**
     * Task row passed in by the caller; only its list id is used, as the string task_id sent with
     * both requests.
     */
    private AuditsManageEntity.TaskListBean listBean;
    private String task_id;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    private RCommonAdapter<String> commonAdapter;
    private RCommonAdapter<String> commonAdapter2;
    /**
     * Image paths from the last detail response, read by the full-size viewer when a thumbnail is
     * tapped; null until that response arrives.
     */
    private List<String> list_pic;
    private List<String> list_pic2;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_refuse_desc)
    TextView tv_refuse_desc;
    @BindView(R.id.tv_appeal_desc)
    TextView tv_appeal_desc;
    @BindView(R.id.btn_nopass)
    Button btn_nopass;

    @Override
    public void addBody(ViewGroup bodyView) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_review_task, bodyView);
        // Binding must come after the inflate, since the views are looked up in the inflated
        // layout. It must also come before initBaseData, which uses rv and rv2.
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("审核任务详情");
    }

    private void initBaseData() {
        listBean = (AuditsManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        // Appending "" turns the list id into the string form the requests take; a missing extra
        // leaves listBean null and fails here.
        task_id = listBean.getList_id() + "";
        // The adapters are created before the detail request is queued, because its callback adds
        // images to commonAdapter and commonAdapter2.
        initRe();
        user_task_info(task_id);

    }

    private void initRe() {
        // Both image grids use three columns; auto-measure lets each RecyclerView size itself to
        // its rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rv.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv.setLayoutManager(gridLayoutManager);
        bindData();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        rv2.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv2.setLayoutManager(gridLayoutManager1);
        bindData2();
    }

    @OnClick({R.id.btn_pass, R.id.btn_nopass})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                // Passing needs no reason, so the request goes out at once with review type "0"
                // and an empty description.
                review_task(task_id, "0", "");
                break;
            case R.id.btn_nopass:
                // Rejecting only opens the reason popup; the request is sent from the popup's
                // confirm button.
                click9();
                break;
        }
    }


    private void bindData() {
        // The first call builds the adapter; any later call only refreshes the existing one.
        if (commonAdapter == null) {
            commonAdapter = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // Entries are relative paths, so a fixed server base is put in front before
                    // each image is loaded as a rounded image.
                    String path = "http://app.courses.example" + img;

                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, final int position) {
                // Tapping a thumbnail opens the full-size viewer on all of list_pic, starting at
                // the tapped index.
                final ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                dialog.setImgList(list_pic, position);
                dialog.show();
            }
        });
    }

    private void bindData2() {
        if (commonAdapter2 == null) {
            commonAdapter2 = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, final String img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    String path = "http://app.courses.example" + img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter2.notifyDataSetChanged();
        }
        rv2.setAdapter(commonAdapter2);
        commonAdapter2.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String>() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String data, final int position) {
                final ShowBigImgDialog dialog = new ShowBigImgDialog(mContext, R.style.ShowImgDialog);
                // Works like the reply grid, but over the appeal images in list_pic2.
                dialog.setImgList(list_pic2, position);
                dialog.show();
            }
        });
    }

    public void click9() {
        View view = View.inflate(this, R.layout.layout_dailog, null);
        final EditText et_refuse_desc = (EditText) view.findViewById(R.id.et_refuse_desc);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final PopWindow popWindow = new PopWindow(this, "", "", PopWindow.PopWindowStyle.PopAlert);
        popWindow.setView(view);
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
                // An empty or all-blank reason keeps the popup open and shows a toast. Only a
                // non-blank reason dismisses the popup and posts type "1" with the trimmed text.
                if (StringUtil.isEmpty(et_refuse_desc.getText().toString().trim())) {
                    ToastUtil.toastShort(mContext, "请输入原因");
                    return;
                }
                popWindow.dismiss();
                review_task(task_id, "1", et_refuse_desc.getText().toString().trim());
            }
        });
    }

    private void review_task(String task_id, String review_type, String refuse_desc) {
        try {
            // Both callbacks dismiss this wait dialog first, so it closes whether or not the body
            // can be read.
            showWaitDialog();
            Call<loginEntity> call = ServerUtils.getInstance().create(Server.class).review_task("UserApi/ctr/task_input-review_task", review_type, task_id, refuse_desc, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<loginEntity>() {
                @Override
                public void onResponse(Response<loginEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        loginEntity userInfoNew = response.body();
                        // Only err 0 closes the screen; any other code leaves it open with no
                        // message. A null body throws here and ends in the failure toast.
                        if (userInfoNew.getErr() == 0) {
                            finish();
                        }
                    } catch (Exception e) {
                        LogUtil.logD("review_task-----" + e.getMessage());
                        ToastUtil.toastShort(mContext, "操作失败");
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

    private void user_task_info(String task_id) {
        LogUtil.logD("task_id" + task_id);
        try {
            showWaitDialog();
            Call<ReviewTaskNOEntity> call = ServerUtils.getInstance().create(Server.class).getnoinfo("UserApi/ctr/task_output-store_task_info", task_id, UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<ReviewTaskNOEntity>() {
                @Override
                public void onResponse(Response<ReviewTaskNOEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        ReviewTaskNOEntity userInfoNew = response.body();
                        LogUtil.logD("task_id" + userInfoNew.getErr());
                        if (userInfoNew.getErr() == 0) {

                            textView2.setText(userInfoNew.getList_info().getReply_desc());
                            tv_user.setText("提交用户：" + userInfoNew.getList_info().getUser_id());
                            // The reply images are kept in list_pic for the viewer and also handed
                            // to the adapter, which then redraws the first grid.
                            list_pic = userInfoNew.getList_info().getReply_img();
                            commonAdapter.add(list_pic);
                            commonAdapter.notifyDataSetChanged();
                            // Status 4 shows the appeal section, with the appeal images, the
                            // earlier refusal text and the appeal text. It also hides the reject
                            // button, so only passing remains. Any other status hides the section.
                            if(userInfoNew.getList_info().getVerify_status()==4){
                                ll_show.setVisibility(View.VISIBLE);
                                list_pic2 = userInfoNew.getList_info().getAppeal_img();
                                commonAdapter2.add(list_pic2);
                                commonAdapter2.notifyDataSetChanged();
                                tv_refuse_desc.setText(userInfoNew.getList_info().getRefuse_desc());
                                tv_appeal_desc.setText(userInfoNew.getList_info().getAppeal_desc());
                                btn_nopass.setVisibility(View.GONE);
                            }else{
                                ll_show.setVisibility(View.GONE);
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while handling the body, such as a null body or null
                        // list_info, ends here with a load-failure toast.
                        LogUtil.logD("user_task_info-----" + e.getMessage());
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
     * Starts the screen with the task row stored under "listBean", the key that initBaseData reads
     * back.
     */
    public static void startActivity(Context context, AuditsManageEntity.TaskListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        Intent intent = new Intent(context, ReviewTaskNOActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
