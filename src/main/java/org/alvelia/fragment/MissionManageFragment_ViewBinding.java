/*
 * Looks up the fragment's RecyclerView and BGARefreshLayout by id and stores them in its fields,
 * failing if either view is missing or has another type. unbind nulls both fields and throws if it
 * is called a second time.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class MissionManageFragment_ViewBinding<T extends MissionManageFragment> implements Unbinder {
  protected T target;

  public MissionManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views must exist in the layout that initView inflates and binds.
    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateLv = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
