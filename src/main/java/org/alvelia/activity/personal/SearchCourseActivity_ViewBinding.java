/*
 * Fills SearchCourseActivity's list, search box, cancel label and refresh layout by view id when
 * constructed, and nulls the same fields on unbind. Construction must happen after the layout is
 * in place, since every lookup is required and fails on a missing or wrongly typed view.
 */
package org.alvelia.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class SearchCourseActivity_ViewBinding<T extends org.alvelia.activity.personal.SearchCourseActivity> implements Unbinder {
    protected T target;

    public SearchCourseActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRevList = finder.findRequiredViewAsType(source, R.id.activity_search_course_list_data, "field 'mRevList'", RecyclerView.class);
        target.mEdtSearch = finder.findRequiredViewAsType(source, R.id.activity_search_course_list_edit, "field 'mEdtSearch'", EditText.class);
        target.mTvCancel = finder.findRequiredViewAsType(source, R.id.activity_search_course_list_tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.activity_search_course_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the target reference is cleared at the end of the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRevList = null;
        target.mEdtSearch = null;
        target.mTvCancel = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
