/*
 * Generated by Butter Knife to fill OderDetailActivity's annotated view fields from source and to
 * wire both buttons to its onclick. The constructor looks each id up as a required view and casts
 * it to the field's type. It keeps the two button views so that unbind can remove their listeners.
 * unbind clears every field, both listeners and the target reference, and it can run only once.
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

// Generated code from Butter Knife. Do not modify!
public class OderDetailActivity_ViewBinding<T extends OderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listeners after the target's button fields have
   * been nulled.
   */
  private View btnQuxiaoView;
  private View btnPayView;

  public OderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout that drops any of these ids breaks binding when the screen opens.
    target.tv_good_title = finder.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_order_price = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_good_num = finder.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_order_num = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_tel = finder.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tv_user_tel'", TextView.class);
    target.tv_user_address = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_oder_state = finder.findRequiredViewAsType(source, R.id.tv_oder_state, "field 'tv_oder_state'", TextView.class);
    target.iv_good_img = finder.findRequiredViewAsType(source, R.id.iv_good_img, "field 'iv_good_img'", ImageView.class);
    target.ll_pay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btn_quxiao' and method 'onclick'");
    target.btn_quxiao = finder.castView(view, R.id.btn_quxiao, "field 'btn_quxiao'", Button.class);
    btnQuxiaoView = view;
    // Both buttons get the same Butter Knife debounced listener that forwards to onclick, and
    // onclick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onclick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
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
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_good_title = null;
    target.tv_order_price = null;
    target.tv_good_num = null;
    target.tv_order_num = null;
    target.tv_user_name = null;
    target.tv_user_tel = null;
    target.tv_user_address = null;
    target.tv_oder_state = null;
    target.iv_good_img = null;
    target.ll_pay = null;
    target.btn_quxiao = null;
    target.btn_pay = null;

    // Listeners are removed through the kept views rather than through target.btn_quxiao and
    // target.btn_pay, since those fields were just nulled.
    btnQuxiaoView.setOnClickListener(null);
    btnQuxiaoView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    this.target = null;
  }
}
