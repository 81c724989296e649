/*
 * Assigns AwardRecordActivity's list and refresh-layout fields from views found by id in source,
 * and nulls them on unbind. findRequiredViewAsType requires each view to exist and to have the
 * given type. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package org.alvelia.activity.home;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

// Generated code from Butter Knife. Do not modify!
public class AwardRecordActivity_ViewBinding<T extends AwardRecordActivity> implements Unbinder {
  protected T target;

  public AwardRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRevList = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mRevList'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRevList = null;
    target.mRefreshLayout = null;
  }
}
