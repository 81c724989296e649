/*
 * Connects BalanceFragment's bound fields to the views found in source, and routes clicks on
 * rv_check to onlick. The constructor looks up each view through the Finder, whose findRequired
 * calls fail when an id is absent or of the wrong type. unbind nulls the same fields, removes the
 * click listener and clears target, so a second unbind throws IllegalStateException.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.alvelia.R;

public class BalanceFragment_ViewBinding<T extends BalanceFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the rv_check view so that unbind can detach its click listener.
   */
  private View view2131624482;

  public BalanceFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_yue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    // One lookup serves both the rv_check field and the click handler, hence the combined
    // description used in error messages.
    view = finder.findRequiredView(source, R.id.rv_check, "field 'rv_check' and method 'onlick'");
    target.rv_check = finder.castView(view, R.id.rv_check, "field 'rv_check'", RelativeLayout.class);
    view2131624482 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not flip the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.iv_isshow = finder.findRequiredViewAsType(source, R.id.iv_isshow, "field 'iv_isshow'", ImageView.class);
    target.mDateLv = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_data, "field 'mDateLv'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.layout_base_refresh_list_refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.tv_user_id = null;
    target.tv_yue = null;
    target.rv_check = null;
    target.iv_isshow = null;
    target.mDateLv = null;
    target.mRefreshLayout = null;

    view2131624482.setOnClickListener(null);
    view2131624482 = null;

    this.target = null;
  }
}
