/*
 * Renders each task of the task-management list in layout_mission_manager_list_item: title, reward
 * ID, unit price, task count and category image. The verify status picks the text and color of the
 * status label text2. It also decides whether the secondary label text1 shows with a reason. The
 * image URL is a fixed host prefix plus the category image path.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.MissionManageEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.ResUtil;

/**
 * 任务管理列表adapter
 */
public class MissionManageListAdapter extends BGARecyclerViewAdapter<MissionManageEntity.TaskListBean> {

    public MissionManageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_mission_manager_list_item);
    }


    @Override

    protected void fillData(BGAViewHolderHelper helper, int position, MissionManageEntity.TaskListBean model) {
        helper.setText(R.id.tv_title, model.getTask_title());

        helper.setText(R.id.tv_task_id, "悬赏ID："+model.getTask_id());
        // The price follows a ¥ sign, and the task ID follows the 悬赏ID： label.
        helper.setText(R.id.tv_unit_price, "¥ " + model.getUnit_price());
        helper.setText(R.id.tv_task_num, ""+model.getTask_num());

        // 显示图片
        ImageView iv_task = helper.getImageView(R.id.imageview);
        String pathUrl="http://app.example" + model.getCategory_img();
        ImgUtils.showImg(mContext, pathUrl, iv_task);

        // Each of statuses 0 to 7 sets text1's visibility, so a recycled row does not keep another
        // row's reason. A value outside that range matches no case, and both labels keep what they
        // showed before.
        int verify_status = model.getVerify_status();
        switch (verify_status) {
            case 0:
                // Status 0 (待提交) hides text1, so its 倒计时 text is set but not seen.
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text1, "倒计时");
                helper.setText(R.id.text2, "待提交");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_black));
                break;
            case 1://审核中
                helper.setVisibility(R.id.text1, View.GONE);

                helper.setText(R.id.text2, "审核中");
                // Cases 1 and 4 use the same orange color for states still under way.
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_FF9F0D));
                break;
            case 2://审核通过
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text2, "审核通过");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_blue));
                break;
            case 3:
                // Status 3 shows both labels in red: text1 carries the reason and text2 the failed
                // result.
                helper.setVisibility(R.id.text1, View.VISIBLE);
                helper.setText(R.id.text1, "不符合要求");
                helper.setText(R.id.text2, "审核失败");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2));
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_red2));

                break;
            case 4:
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text2, "申诉中");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_FF9F0D));
                break;
            case 5:
                // Status 5 also shows text1 in red, pairing 超时 with 未完成 in text2.
                helper.setVisibility(R.id.text1, View.VISIBLE);
                helper.setText(R.id.text1, "超时");
                helper.setText(R.id.text2, "未完成");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2));
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_red2));

                break;
            case 6://超时
                // Unlike case 5, text2 here is black while text1 stays red.
                helper.setVisibility(R.id.text1, View.VISIBLE);
                helper.setText(R.id.text1, "超时");
                helper.setText(R.id.text2, "审核失败");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2));
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_black));
                break;
            case 7://已取消
                // Cancelled tasks hide text1. The text and color written to it stay on the view
                // but are not seen.
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text1, "超时");
                helper.setText(R.id.text2, "已取消");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2));
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_black));
                break;
        }


    }
}
