/*
 * Fills six view fields of a PopularizeActivity target and routes clicks on three of them (both
 * currency tabs and the button) to target.onclick. References to those three views are kept so
 * unbind can detach their listeners. Each lookup fails if a view is missing or has the wrong type.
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

public class PopularizeActivity_ViewBinding<T extends PopularizeActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields keep each clickable view so unbind can remove its listener.
   */
  private View tvCheckMoneyView;

  private View tvCheckEbcView;

  private View btnView;

  public PopularizeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is first found as a plain View so the same reference can be cast into the field,
    // stored and given a listener.
    view = finder.findRequiredView(source, R.id.tv_check_money, "field 'tv_check_money' and method 'onclick'");
    target.tv_check_money = finder.castView(view, R.id.tv_check_money, "field 'tv_check_money'", TextView.class);
    tvCheckMoneyView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the view to
    // onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_ebc, "field 'tv_check_ebc' and method 'onclick'");
    target.tv_check_ebc = finder.castView(view, R.id.tv_check_ebc, "field 'tv_check_ebc'", TextView.class);
    tvCheckEbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tv_promotion_price = finder.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tv_promotion_price'", TextView.class);
    target.et_task_multiplenum = finder.findRequiredViewAsType(source, R.id.et_task_multiplenum, "field 'et_task_multiplenum'", EditText.class);
    target.tv_task = finder.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_check_money = null;
    target.tv_check_ebc = null;
    target.tv_promotion_price = null;
    target.et_task_multiplenum = null;
    target.tv_task = null;
    target.btn = null;

    // Clearing the listeners drops the anonymous listeners that hold the target, and then the view
    // references are released.
    tvCheckMoneyView.setOnClickListener(null);
    tvCheckMoneyView = null;
    tvCheckEbcView.setOnClickListener(null);
    tvCheckEbcView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
