/*
 * Finds the fragment's RecyclerView and BGARefreshLayout in the source by their layout ids and
 * assigns them to its bound fields. unbind sets those fields and the stored target back to null.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class MinePartnerFragment_ViewBinding<T extends MinePartnerFragment> implements Unbinder {
  protected T target;

  public MinePartnerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateLv = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
