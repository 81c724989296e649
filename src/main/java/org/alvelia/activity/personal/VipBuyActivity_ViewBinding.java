package org.alvelia.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns VipBuyActivity's bound view fields and routes clicks to onclick.
 */
public class VipBuyActivity_ViewBinding<T extends VipBuyActivity> implements Unbinder {
  protected T target;

  private View view_ll_item1;

  private View view_ll_item2;

  private View view_ll_buy;

  public VipBuyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ll_item1, "field 'll_item1' and method 'onclick'");
    target.ll_item1 = finder.castView(view, R.id.ll_item1, "field 'll_item1'", LinearLayout.class);
    view_ll_item1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'll_item2' and method 'onclick'");
    target.ll_item2 = finder.castView(view, R.id.ll_item2, "field 'll_item2'", LinearLayout.class);
    view_ll_item2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy, "method 'onclick'");
    view_ll_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_money = null;
    target.ll_item1 = null;
    target.ll_item2 = null;

    view_ll_item1.setOnClickListener(null);
    view_ll_item1 = null;
    view_ll_item2.setOnClickListener(null);
    view_ll_item2 = null;
    view_ll_buy.setOnClickListener(null);
    view_ll_buy = null;

    this.target = null;
  }
}
