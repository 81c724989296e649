/*
 * Fills layout_my_course_item rows from CourseVO entries, setting only the cover image.
 */
package org.alvelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import org.alvelia.R;
import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.util.CommenUtil;
import org.alvelia.util.ImgUtils;

/**
 * 我的课程列表
 */
public class CourseAdapter extends BGARecyclerViewAdapter<CourseVO> {

    public CourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_my_course_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseVO model) {
        String imgPARENTPath = CommenUtil.getInstance().getResPath();

        ImageView imageView = helper.getImageView(R.id.layout_my_course_item_img_head);
        // The URL is the resource path plus courseImg, loaded with showImg. Unlike
        // AllcourserListAdapter, this leaves the layout's text views as the layout defines them.
        String imageUrl = imgPARENTPath + model.getCourseImg();
        ImgUtils.showImg(mContext,imageUrl,imageView);
    }
}
