/*
 * Binds two views of a LearnerActivity target. The constructor looks up a RecyclerView and a
 * BGARefreshLayout in the source by id, and the lookup fails if either is missing or has the wrong
 * type. unbind clears both fields and then drops the target reference.
 */
package org.alvelia.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class LearnerActivity_ViewBinding<T extends LearnerActivity> implements Unbinder {
  protected T target;

  public LearnerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws, so the bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRevList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
