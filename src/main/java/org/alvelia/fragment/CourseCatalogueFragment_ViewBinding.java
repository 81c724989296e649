/*
 * Fills a CourseCatalogueFragment's expandable list, refresh layout and main linear layout fields
 * from the views found in the given source, and clears those fields again on unbind.
 */
package org.alvelia.fragment;

import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class CourseCatalogueFragment_ViewBinding<T extends CourseCatalogueFragment> implements Unbinder {
  protected T target;

  public CourseCatalogueFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDataLv = finder.findRequiredViewAsType(source, R.id.fragment_catalog_refresh_explistview_data, "field 'mDataLv'", ExpandableListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_catalog_refresh_explistview_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mLyMain = finder.findRequiredViewAsType(source, R.id.fragment_catalog_refresh_explistview_ly, "field 'mLyMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once; the target reference is dropped last, after its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDataLv = null;
    target.mRefreshLayout = null;
    target.mLyMain = null;

    this.target = null;
  }
}
