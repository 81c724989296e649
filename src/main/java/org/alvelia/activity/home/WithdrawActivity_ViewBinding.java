/*
 * Binds WithdrawActivity's views and sends clicks on the apply button, the fee link and the
 * account row to the activity's onclick. The clickable views are kept so that unbind can remove
 * their listeners before it clears the fields.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so that unbind can detach the listeners later; the account row has
   * no field on the target.
   */
  private View applyCashView;

  private View feeNumView;

  private View zhanghaoView;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_yue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.et_yue = finder.findRequiredViewAsType(source, R.id.et_yue, "field 'et_yue'", EditText.class);
    target.tv_payment = finder.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    // A single lookup serves both the field and the click listener, so a missing view fails once
    // with a message that names both uses.
    View view = finder.findRequiredView(source, R.id.btn_apply_cash, "field 'btn_apply_cash' and method 'onclick'");
    target.btn_apply_cash = finder.castView(view, R.id.btn_apply_cash, "field 'btn_apply_cash'", Button.class);
    applyCashView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not open two
    // confirmation flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fee_num, "field 'tv_fee_num' and method 'onclick'");
    target.tv_fee_num = finder.castView(view, R.id.tv_fee_num, "field 'tv_fee_num'", TextView.class);
    feeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This row is only clickable, so it gets a listener and no field.
    view = finder.findRequiredView(source, R.id.ll_zhanghao, "method 'onclick'");
    zhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yue = null;
    target.et_yue = null;
    target.tv_payment = null;
    target.btn_apply_cash = null;
    target.tv_fee_num = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping the
    // activity reachable through the click handlers.
    applyCashView.setOnClickListener(null);
    applyCashView = null;
    feeNumView.setOnClickListener(null);
    feeNumView = null;
    zhanghaoView.setOnClickListener(null);
    zhanghaoView = null;

    this.target = null;
  }
}
