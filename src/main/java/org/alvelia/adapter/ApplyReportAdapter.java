/*
 * Fills each application-record row with the project name, a formatted application end date and a
 * review status shown in its own colour.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.apply.ApplyProjectRecordEntity;
import org.alvelia.util.DateTimeUtil;
import org.alvelia.util.ResUtil;

/**
 * Apply Report List Adapter
 */
public class ApplyReportAdapter extends BGARecyclerViewAdapter<ApplyProjectRecordEntity> {
    public ApplyReportAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.fragment_apply_report_rev_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ApplyProjectRecordEntity model) {
        // The end time arrives as a string. DateTimeUtil.getStringForlongYHD converts it to the
        // display date, which is then placed into the apply_end_time_f format string.
        String dateLong = model.getApplyEndTime();
        String date = DateTimeUtil.getStringForlongYHD(dateLong);

        helper.setText(R.id.fragment_apply_report_rev_item_tv_title, model.getProject_name())
                .setText(R.id.fragment_apply_report_rev_item_tv_date, ResUtil.getFormatString(R.string.apply_end_time_f, date));

        // apply_checking   apply_success   apply_check_no_pass
        TextView tv_status = helper.getTextView(R.id.fragment_apply_report_rev_item_tv_status);
        // Only 0 and 1 have their own states. Every other value, such as 2 or -1, falls through to
        // the red not-passed label.
        int status = model.getApp_state();
        if (status == 0) {
            tv_status.setText(ResUtil.getString(R.string.apply_checking));
            tv_status.setTextColor(ResUtil.getColor(R.color.app_yellow));

        } else if (status == 1) {
            tv_status.setText(ResUtil.getString(R.string.apply_success));
            tv_status.setTextColor(ResUtil.getColor(R.color.app_green));

        } else {
            tv_status.setText(ResUtil.getString(R.string.apply_check_no_pass));
            tv_status.setTextColor(ResUtil.getColor(R.color.app_red));
        }

    }
}
