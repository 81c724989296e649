/*
 * Binds VipActivity's views and click handlers. The constructor finds each required view in
 * source, fills the typed fields, and sends clicks on the buy button, the detail text and the back
 * view to onlick through DebouncingOnClickListener. unbind clears the fields and detaches the
 * listeners, and it can run only once.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept in a field so that unbind can detach its listener.
   */
  private View view2131624169;

  private View view2131624440;

  /**
   * rv_left has no target field, so this reference is the only way unbind can reach it.
   */
  private View view2131624436;

  public VipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // the wrong type.
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'bt_buy' and method 'onlick'");
    target.bt_buy = finder.castView(view, R.id.bt_buy, "field 'bt_buy'", Button.class);
    view2131624169 = view;
    // Debouncing suppresses rapid repeat taps, so a double tap on buy opens the purchase page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.tv_vip_info = finder.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tv_vip_info'", TextView.class);
    target.ll_is_vip = finder.findRequiredViewAsType(source, R.id.ll_is_vip, "field 'll_is_vip'", LinearLayout.class);
    target.tv_vip_time = finder.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_vip_detail, "field 'tv_vip_detail' and method 'onlick'");
    target.tv_vip_detail = finder.castView(view, R.id.tv_vip_detail, "field 'tv_vip_detail'", TextView.class);
    view2131624440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_left, "method 'onlick'");
    view2131624436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_user_id = null;
    target.imageview = null;
    target.bt_buy = null;
    target.tv_vip_info = null;
    target.ll_is_vip = null;
    target.tv_vip_time = null;
    target.tv_vip_detail = null;

    // Detaching the listeners stops these views from holding the binding and, through it, the
    // activity.
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
    view2131624440.setOnClickListener(null);
    view2131624440 = null;
    view2131624436.setOnClickListener(null);
    view2131624436 = null;

    this.target = null;
  }
}
