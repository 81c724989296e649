/*
 * Fills ChooseMissionActivity's two view fields by id when constructed, with
 * findRequiredViewAsType failing on a missing or mistyped view. unbind nulls both fields again.
 */
package org.alvelia.activity.mission;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class ChooseMissionActivity_ViewBinding<T extends ChooseMissionActivity>
    implements Unbinder {
  protected T target;

  public ChooseMissionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRevList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
