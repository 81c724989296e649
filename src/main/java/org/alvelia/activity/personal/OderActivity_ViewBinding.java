/*
 * Attaches and detaches OderActivity's two bound views. The constructor looks up the RecyclerView
 * and the refresh layout by id as required views. unbind sets both fields to null and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package org.alvelia.activity.personal;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class OderActivity_ViewBinding<T extends OderActivity> implements Unbinder {
    protected T target;

    public OderActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The quoted field name describes this view if the required lookup fails.
        target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRevList = null;
        target.mRefreshLayout = null;
        this.target = null;
    }
}
