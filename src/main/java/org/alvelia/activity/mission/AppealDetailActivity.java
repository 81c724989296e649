/*
 * Shows why a task failed review. It reads the TaskListBean extra and fetches the task's info by
 * list_id, then fills the reply description, the refusal description and a three-column grid of
 * reply images. btn_appeal opens AppealActivity for the same task. The grid's adapter is created
 * in initRe before the request goes out, so the response callback can add the images to it.
 * Tapping an image opens a full-size viewer over list_pic at that position.
 */
package org.alvelia.activity.mission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.api.entity.entity.AppDetailEntity;
import org.alvelia.recycleAdapter.RCommonAdapter;
import org.alvelia.recycleAdapter.RMultiItemTypeAdapter;
import org.alvelia.recycleAdapter.SpaceItemDecoration;
import org.alvelia.recycleAdapter.base.ViewHolder;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ToastUtil;
import org.alvelia.util.UIUtils;
import org.alvelia.view.ShowBigImgDialog;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AppealDetailActivity extends BaseTitleTopBarFragmentActivity {

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;


    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created once by bindData; the response callback adds image paths to it.
     */
    private RCommonAdapter<String> commonAdapter;
    private MissionManageEntity.TaskListBean listBean;
    private String task_id;
    /**
     * Reply image paths from the last response; the viewer dialog pages through this list.
     */
    private List<String> list_pic;

    @Override
    public void addBody(ViewGroup $parent) {
        OriginalityApplication.addDeleteActivity(this);
        UIUtils.inflate(R.layout.activity_appeal_details, $parent);
        ButterKnife.bind(this);
        initBaseData();
        onLeftClick(this);
        mTopTitle.setText("审核未通过");

    }
    /**
     * 初始化页面
     */
    private void initBaseData() {
        listBean = (MissionManageEntity.TaskListBean) getIntent().getSerializableExtra("listBean");
        task_id=listBean.getList_id()+"";
        // Shows the task id as a toast as soon as the screen opens.
        ToastUtil.toastShort(mContext,task_id);
        // initRe has to run before user_task_info, so that commonAdapter exists when the response
        // arrives.
        initRe();
        user_task_info(task_id);

    }
    private void initRe() {
        // Three columns, with auto-measure so the grid sizes itself to its rows; the item
        // decoration spaces items by 18 and 0.
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mContext, 3);
        gridLayoutManager4.setAutoMeasureEnabled(true);
        rv.addItemDecoration(new SpaceItemDecoration(18, 0));
        rv.setLayoutManager(gridLayoutManager4);
        bindData();
    }


    @OnClick({R.id.btn_appeal})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_appeal:
                AppealActivity.startActivity(mContext,listBean);
                break;
            default:
                break;
        }
    }

    /**
     * On the first call it creates the adapter; later calls only refresh it. Either way it
     * reattaches the adapter and sets the click listener.
     */
    private void bindData() {
        if (commonAdapter == null) {
            commonAdapter = new RCommonAdapter<String>(mContext, R.layout.item_image) {
                @Override
                protected void convert(ViewHolder holder, String  img, int position) {
                    ImageView imageView = holder.getImageView(R.id.image);
                    // Each item is a path relative to the image host, so the host prefix is added
                    // before the image is loaded with rounded corners.
                    String path ="http://app.images-host.example"+img;
                    ImgUtils.LoadCircleRoundImage(mContext, path, imageView);
                }
            };
        } else {
            commonAdapter.notifyDataSetChanged();
        }
        rv.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new RMultiItemTypeAdapter.OnItemClickListener<String >() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, String  data, int position) {
                ShowBigImgDialog dialog =new ShowBigImgDialog(mContext,R.style.ShowImgDialog);
                // Items exist only after the response has set list_pic, so the viewer receives the
                // same list the grid shows and starts at the tapped position.
                dialog.setImgList(list_pic, position);
                dialog.show();
            }
        });
    }

    /**
     * 任务详情
     */
    private void user_task_info(String task_id) {
        try {
            showWaitDialog();
            // Asks for the task's info by its id and the stored phpsessid session value.
            Call<AppDetailEntity> call = ServerUtils.getInstance().create(Server.class)
                    .getuser_task_info("UserApi/ctr/task_output-user_task_info",task_id,
                            UserInfoDataSave.get(mContext, "phpsessid"));
            call.enqueue(new Callback<AppDetailEntity>() {
                @Override
                public void onResponse(Response<AppDetailEntity> response, Retrofit retrofit) {
                    try {
                        dismissWaitDialog();
                        AppDetailEntity entity = response.body();
                        ToastUtil.toastShort(mContext, entity.getMsg());
                        // Text view 2 gets the reply description and text view 3 the refusal
                        // reason, both from list_info.
                        textView2.setText(entity.getList_info().getReply_desc());
                        textView3.setText(entity.getList_info().getRefuse_desc());
                        list_pic = entity.getList_info().getReply_img();
                        // Adds the reply images to the adapter's data, then redraws the grid.
                        commonAdapter.add(list_pic);
                        commonAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        // Any exception while reading the response, such as a missing body or
                        // list_info, is logged and reported as a load failure.
                        LogUtil.logD("onResponse-----user_task_info" + e.getMessage());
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
     * 启动当前Activity
     */
    public static void startActivity(Context context, MissionManageEntity.TaskListBean listBean) {
        // Puts the task under the "listBean" key that initBaseData reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", listBean);
        Intent intent = new Intent(context, AppealDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
