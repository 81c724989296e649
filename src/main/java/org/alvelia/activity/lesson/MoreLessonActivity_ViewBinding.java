/*
 * Fills MoreLessonActivity's RecyclerView and BGARefreshLayout fields with the views found by id
 * in source, failing if either view is missing or has another type. unbind nulls both fields and
 * clears target, so it works once and a second call throws.
 */
package org.alvelia.activity.lesson;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class MoreLessonActivity_ViewBinding<T extends MoreLessonActivity> implements Unbinder {
    protected T target;

    public MoreLessonActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRevList = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
