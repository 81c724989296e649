/*
 * Binds the tips list screen's recycler list and pull-to-refresh layout into the activity's fields
 * from the given source, and clears both again on unbind.
 */
package org.alvelia.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class TipsActivity_ViewBinding<T extends TipsActivity> implements Unbinder {
  protected T target;

  public TipsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails fast, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRevList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
