/*
 * Generated ButterKnife binding for the earnings screen. It binds rv_back as a RelativeLayout and
 * gives it a click listener that forwards to onclick. It also binds the indicator and the pager.
 * unbind clears the fields and detaches the click listener.
 */
package org.alvelia.activity.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.bgaindicator.BGAFixedIndicator;

import org.alvelia.R;

public class EarningsActivity_ViewBinding<T extends EarningsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's field has been cleared.
   */
  private View rvBackView;

  public EarningsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.rv_back, "field 'rv_back' and method 'onclick'");
    target.rv_back = finder.castView(view, R.id.rv_back, "field 'rv_back'", RelativeLayout.class);
    rvBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.activity_login_vp_indicator, "field 'mIndicator'", BGAFixedIndicator.class);
    target.mVPager = finder.findRequiredViewAsType(source, R.id.activity_login_viewpager_content, "field 'mVPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_back = null;
    target.mIndicator = null;
    target.mVPager = null;

    rvBackView.setOnClickListener(null);
    rvBackView = null;

    this.target = null;
  }
}
