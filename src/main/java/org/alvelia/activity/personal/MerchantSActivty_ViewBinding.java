/*
 * Finds MerchantSActivty's required views in the source, stores them in the activity's fields, and
 * connects the certification button to the activity's onlick. unbind reverses this by clearing
 * those fields and the button's listener, and it can succeed only once per binding.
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

public class MerchantSActivty_ViewBinding<T extends MerchantSActivty> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View btnRenzhengView;

  public MerchantSActivty_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_img_head = finder.findRequiredViewAsType(source, R.id.iv_img_head, "field 'iv_img_head'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_renzheng, "field 'btn_renzheng' and method 'onlick'");
    target.btn_renzheng = finder.castView(view, R.id.btn_renzheng, "field 'btn_renzheng'", Button.class);
    btnRenzhengView = view;
    // The debouncing listener drops clicks that come too close after another, so a quick double
    // tap does not open two dialogs.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_show = null;
    target.tv_id = null;
    target.iv_img_head = null;
    target.btn_renzheng = null;

    btnRenzhengView.setOnClickListener(null);
    btnRenzhengView = null;

    this.target = null;
  }
}
