/*
 * Assigns the fragment's RecyclerView and BGARefreshLayout fields by looking up their ids in
 * source, and sets both back to null on unbind. findRequiredViewAsType throws when a view is
 * missing or has another type.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class AuditsManageFragment_ViewBinding<T extends AuditsManageFragment> implements Unbinder {
  protected T target;

  public AuditsManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateLv = null;
    target.mRefreshLayout = null;

    // Dropping target makes a second unbind fail the null check and throw IllegalStateException.
    this.target = null;
  }
}
