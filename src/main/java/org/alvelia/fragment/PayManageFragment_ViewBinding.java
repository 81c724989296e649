/*
 * Looks up the refresh layout and the recycler view by id in the source and assigns them into the
 * fragment's bound fields. Each lookup is required and typed. unbind nulls those fields and drops
 * the target reference.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class PayManageFragment_ViewBinding<T extends PayManageFragment> implements Unbinder {
  protected T target;

  public PayManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateLv = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
