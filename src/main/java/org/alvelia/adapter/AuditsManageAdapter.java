/*
 * Fills mission-manager rows from AuditsManageEntity task entries with the title, unit price, task
 * count, refusal text and a category image. It then sets two status labels from verify_status.
 * text2 always carries the state name, and text1 is shown only for states that need a reason line.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.entity.AuditsManageEntity;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.ResUtil;

public class AuditsManageAdapter extends BGARecyclerViewAdapter<AuditsManageEntity.TaskListBean> {

    public AuditsManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_mission_manager_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AuditsManageEntity.TaskListBean model) {
        // The task id is always hidden here, and the refusal description is always shown whatever
        // the status.
        helper.setVisibility(R.id.tv_task_id, View.GONE);
        helper.setVisibility(R.id.tv_refuse_desc, View.VISIBLE);
        //按据服务器返回的数据显示
        helper.setText(R.id.tv_title, model.getTask_title())
                .setText(R.id.tv_unit_price, "¥ " + model.getUnit_price())
                .setText(R.id.tv_task_num, "" + model.getTask_num())
                .setText(R.id.tv_refuse_desc, "" + model.getRefuse_desc());

        ImageView imageView = helper.getImageView(R.id.imageview);
        // The image URL is a fixed host string plus the category image path, loaded with showImg
        // rather than the rounded loader.
        String url = "http://app.course-server.example" + model.getCategory_img();

        ImgUtils.showImg(mContext, url, imageView);

        // Statuses 3 and 5 show text1 with a reason and paint both labels in app_red2. Statuses 0,
        // 1, 2 and 4 hide text1 and colour only text2.
        int verify_status = model.getVerify_status();

        //0:倒计时 1：待验证 2：审核通过 3：审核未通过 4：申诉中 5:未完成
        switch (verify_status) {
            // text1 is filled here but stays hidden, so only "待提交" is visible.
            case 0:
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text1, "倒计时")
                        .setText(R.id.text2, "待提交");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_black));
                break;
            case 1:
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text2, "待审核");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_FF9F0D));
                break;
            case 2:
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text2, "审核通过");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_blue));
                break;
            case 3:
                helper.setVisibility(R.id.text1, View.VISIBLE);
                helper.setText(R.id.text1, "不符合要求")
                        .setText(R.id.text2, "审核失败");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2)).setTextColor(R.id.text2, ResUtil.getColor(R.color.app_red2));
                break;
            // Values outside 0 to 5 match no case and leave text1 and text2 as they were last set
            // on this reused row.
            case 4:
                helper.setVisibility(R.id.text1, View.GONE);
                helper.setText(R.id.text2, "申诉中");
                helper.setTextColor(R.id.text2, ResUtil.getColor(R.color.app_FF9F0D));
                break;
            case 5:
                helper.setVisibility(R.id.text1, View.VISIBLE);
                helper.setText(R.id.text1, "超时")
                        .setText(R.id.text2, "未完成");
                helper.setTextColor(R.id.text1, ResUtil.getColor(R.color.app_red2)).setTextColor(R.id.text2, ResUtil.getColor(R.color.app_red2));
                break;
        }
    }


}
