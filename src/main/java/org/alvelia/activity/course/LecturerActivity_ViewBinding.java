/*
 * Assigns the list and refresh-layout fields of a LecturerActivity from its view hierarchy,
 * failing when either view is missing or has the wrong type. unbind nulls both fields and may run
 * only once.
 */
package org.alvelia.activity.course;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class LecturerActivity_ViewBinding<T extends LecturerActivity> implements Unbinder {
  protected T target;

  public LecturerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRevList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
