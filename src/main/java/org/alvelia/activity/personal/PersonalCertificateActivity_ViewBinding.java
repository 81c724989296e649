/*
 * Connects PersonalCertificateActivity's fields and click handler to views in the inflated layout,
 * and can undo this later. The constructor finds each required view by id and casts it to the
 * field's type. The image view and the submit view get debounced listeners, and both forward to
 * onclick. Both views are kept so unbind can detach their listeners, then every bound field and
 * the target reference are cleared.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class PersonalCertificateActivity_ViewBinding<T extends PersonalCertificateActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View imageviewView;

  private View llSubmitView;

  public PersonalCertificateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onclick'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_user_name = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_id_num = finder.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
    target.et_bank_card = finder.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
    target.et_wallet_add = finder.findRequiredViewAsType(source, R.id.et_wallet_add, "field 'et_wallet_add'", EditText.class);
    // The submit view has no field on the activity, so it is looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'onclick'");
    llSubmitView = view;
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
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.et_user_name = null;
    target.et_id_num = null;
    target.et_bank_card = null;
    target.et_wallet_add = null;

    imageviewView.setOnClickListener(null);
    imageviewView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;

    this.target = null;
  }
}
