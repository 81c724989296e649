/*
 * Fills an EBCFragment's seven view fields from the given source and wires clicks on the rv_check
 * row to its onlick method. unbind clears every field, detaches that listener and then forgets the
 * target, so a second unbind throws.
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

public class EBCFragment_ViewBinding<T extends EBCFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View rvCheckView;

  public EBCFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_ebc = finder.findRequiredViewAsType(source, R.id.tv_ebc, "field 'tv_ebc'", TextView.class);
    View view;
    // rv_check is looked up once and used twice: cast to RelativeLayout for the field, and given
    // the debounced listener that forwards taps to onlick.
    view = finder.findRequiredView(source, R.id.rv_check, "field 'rv_check' and method 'onlick'");
    target.rv_check = finder.castView(view, R.id.rv_check, "field 'rv_check'", RelativeLayout.class);
    rvCheckView = view;
    // Repeat clicks arriving before the debounce resets are dropped, so they do not each call
    // onlick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.tv_user_id = null;
    target.tv_ebc = null;
    target.rv_check = null;
    target.iv_isshow = null;
    target.mDateLv = null;
    target.mRefreshLayout = null;

    // Listener removal comes after the fields are cleared and uses the saved view, since
    // target.rv_check is already null by then.
    rvCheckView.setOnClickListener(null);
    rvCheckView = null;

    this.target = null;
  }
}
