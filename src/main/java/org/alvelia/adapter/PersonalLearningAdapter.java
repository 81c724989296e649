/*
 * Fills each row of a RecyclerView list of courseware entries with a cover image, title, course
 * name, total play length and remaining time. Lengths arrive as strings of seconds, are turned
 * into milliseconds and formatted by DateTimeUtil.getShowTime. A row whose attachment name is
 * empty is shown as a lost video, with both time views hidden.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.CoursewareVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.DateTimeUtil;
import org.alvelia.util.ImgUtils;
import org.alvelia.util.LogUtil;
import org.alvelia.util.ResUtil;

public class PersonalLearningAdapter  extends BGARecyclerViewAdapter<CoursewareVO> {

    public PersonalLearningAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_learning_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CoursewareVO model) {
        // The cover URL is the configured video path with the image name appended, and it is
        // loaded further down whether or not the attachment is present.
        String path = CommenUtil.getInstance().getVideoPath()+model.getImgName();
        String length = model.getResourceLength();
        String endTime = model.getEndTime();
        String attachmentName = model.getAttachmentName();

        String showTime_length = "";
        // Long.valueOf throws NumberFormatException on a non-numeric length. For example, "90"
        // becomes 90000 ms before formatting.
        if (!TextUtils.isEmpty(length)) {
            Long time = Long.valueOf(length);
            time = time *1000;
            LogUtil.logD("length---------"+time);
            showTime_length = DateTimeUtil.getShowTime(time);
        }

        String showTime_remain = "";
        // Remaining time needs both values. Length "600" and end time "150" give 450 s, which is
        // 450000 ms, and an end time past the length gives a negative value.
        if (!TextUtils.isEmpty(length)&&!TextUtils.isEmpty(endTime)) {
            Long time_length = Long.valueOf(length);
            Long time_end = Long.valueOf(endTime);
            Long time_remain = time_length-time_end;
            time_remain=time_remain*1000;
            LogUtil.logD("remain---------"+time_remain);
            showTime_remain = DateTimeUtil.getShowTime(time_remain);
        }

        if (!TextUtils.isEmpty(attachmentName)){
            helper.setText(R.id.layout_my_learning_item_tv_title,model.getResourceName())
                    .setText(R.id.layout_my_learning_item_tv_course_name,model.getCourseName())
                    .setText(R.id.layout_my_learning_item_tv_total_time,showTime_length)
                    .setText(R.id.layout_my_learning_item_tv_surplus_date, ResUtil.getFormatString(R.string.personal_learning_remain_count_f,showTime_remain));
            // Visibility is set in both branches because row views are recycled, so a row that was
            // hidden for a lost video must be shown again.
            helper.getTextView(R.id.layout_my_learning_item_tv_total_time).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.layout_my_learning_item_tv_surplus_date).setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.layout_my_learning_item_tv_title, ResUtil.getString(R.string.video_is_lose));
            helper.getTextView(R.id.layout_my_learning_item_tv_total_time).setVisibility(View.GONE);
            helper.getTextView(R.id.layout_my_learning_item_tv_surplus_date).setVisibility(View.GONE);
        }

        ImageView imageView = helper.getImageView(R.id.layout_my_learning_item_img_head);
        ImgUtils.showImg( mContext,path, imageView);
    }
}
