/*
 * Assigns CategoryFragment2's RecyclerView and BGARefreshLayout fields from the source by resource
 * id, and unbind clears them again. findRequiredViewAsType throws if a view is absent or has the
 * wrong type.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class CategoryFragment2_ViewBinding<T extends CategoryFragment2> implements Unbinder {
  protected T target;

  public CategoryFragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateLv = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
