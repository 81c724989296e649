/*
 * Connects EarningsFragment's annotated fields to views found by id in source, and wires the
 * rv_check click to onlick through a debouncing listener. The constructor does all the lookups at
 * once. unbind later clears each field and detaches the listener, and it can run only once.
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

public class EarningsFragment_ViewBinding<T extends EarningsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View rvCheckView;

  public EarningsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, naming the field in the message.
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_total_income = finder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_yes_income = finder.findRequiredViewAsType(source, R.id.tv_yes_income, "field 'tv_yes_income'", TextView.class);
    // rv_check is first found as a plain View so that the same reference can receive the listener
    // and be kept in rvCheckView.
    view = finder.findRequiredView(source, R.id.rv_check, "field 'rv_check' and method 'onlick'");
    target.rv_check = finder.castView(view, R.id.rv_check, "field 'rv_check'", RelativeLayout.class);
    rvCheckView = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap toggles the masking only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.tv_user_id = null;
    target.tv_total_income = null;
    target.tv_yes_income = null;
    target.rv_check = null;
    target.iv_isshow = null;
    target.mDateLv = null;
    target.mRefreshLayout = null;

    rvCheckView.setOnClickListener(null);
    rvCheckView = null;

    this.target = null;
  }
}
