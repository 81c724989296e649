/*
 * Binds RechargeActviity's six view fields and routes clicks on btn_pay, ll_alipay and
 * ll_weixinpay to its onclick method; unbind undoes both. Each clicked view is also kept in a
 * field of this class, so unbind can remove its listener after the target's fields have been set
 * to null.
 */
package org.alvelia.Pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class RechargeActviity_ViewBinding<T extends RechargeActviity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_pay view so unbind can detach its click listener.
   */
  private View view2131624154;

  /**
   * Holds the ll_alipay view so unbind can detach its click listener.
   */
  private View view2131624349;

  /**
   * Holds the ll_weixinpay view so unbind can detach its click listener.
   */
  private View view2131624351;

  public RechargeActviity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and castView are called separately because the untyped view is also needed
    // for setOnClickListener and for the saved field; the error text names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onclick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view2131624154 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so rapid
    // repeat taps on a view reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onclick, which tells the views apart by getId.
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onclick'");
    target.ll_alipay = finder.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixinpay, "field 'll_weixinpay' and method 'onclick'");
    target.ll_weixinpay = finder.castView(view, R.id.ll_weixinpay, "field 'll_weixinpay'", LinearLayout.class);
    view2131624351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageview_ali = finder.findRequiredViewAsType(source, R.id.imageview_ali, "field 'imageview_ali'", ImageView.class);
    target.imageview_weixin = finder.findRequiredViewAsType(source, R.id.imageview_weixin, "field 'imageview_weixin'", ImageView.class);
    target.et_money = finder.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_pay = null;
    target.ll_alipay = null;
    target.ll_weixinpay = null;
    target.imageview_ali = null;
    target.imageview_weixin = null;
    target.et_money = null;

    // Listeners are removed through the saved views, since the target's fields were just set to
    // null.
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624349.setOnClickListener(null);
    view2131624349 = null;
    view2131624351.setOnClickListener(null);
    view2131624351 = null;

    this.target = null;
  }
}
