/*
 * Fills ConfirmOrderActivity's view fields by id and routes clicks on the pay, minus and plus
 * views to its onclick method. Each lookup requires the view to exist, and castView also checks
 * its type. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls the activity's fields and throws if called a second time.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

// Generated code from Butter Knife. Do not modify!
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; jianView and jiaView serve the same purpose
   * for the minus and plus views.
   */
  private View payView;

  private View jianView;

  private View jiaView;

  public ConfirmOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_good_title = finder.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_good_price = finder.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_good_num = finder.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_good_stock = finder.findRequiredViewAsType(source, R.id.tv_good_stock, "field 'tv_good_stock'", TextView.class);
    target.btn_zj = finder.findRequiredViewAsType(source, R.id.btn_zj, "field 'btn_zj'", Button.class);
    // The pay button is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and given the listener.
    View view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onclick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    payView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops clicks that arrive before
    // the main thread's next loop, so a fast double tap on pay reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_user_name = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_tel = finder.findRequiredViewAsType(source, R.id.et_user_tel, "field 'et_user_tel'", EditText.class);
    target.et_user_add = finder.findRequiredViewAsType(source, R.id.et_user_add, "field 'et_user_add'", EditText.class);
    // The minus and plus views have no field; they are looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.jian, "method 'onclick'");
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jia, "method 'onclick'");
    jiaView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.tv_good_title = null;
    target.tv_good_price = null;
    target.tv_good_num = null;
    target.tv_good_stock = null;
    target.btn_zj = null;
    target.btn_pay = null;
    target.et_user_name = null;
    target.et_user_tel = null;
    target.et_user_add = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes, which capture target.
    payView.setOnClickListener(null);
    payView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
  }
}
