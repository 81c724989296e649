/*
 * Connects PayPasswordActivity's fields and click handler to views in the inflated layout, and can
 * undo this later. The constructor looks up each required view by id and casts it to the field's
 * type. It sets debounced click listeners on the code button and the confirm button, and both
 * forward to onlick. It keeps those two views so that unbind can remove their listeners, then
 * clears every bound field and its own target reference.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.TimeButton;

public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View tmbCodeView;

  private View btnSuerView;

  public PayPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tmb_code, "field 'mTmbCode' and method 'onlick'");
    target.mTmbCode = finder.castView(view, R.id.tmb_code, "field 'mTmbCode'", TimeButton.class);
    tmbCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    target.textView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'textView'", TextView.class);
    target.mEdtSecCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'mEdtSecCode'", EditText.class);
    target.mEdtPassword = finder.findRequiredViewAsType(source, R.id.et_pay_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_pay_password_again, "field 'mEdtPasswordAgain'", EditText.class);
    // The confirm button has no field on the activity, so it is looked up only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_suer, "method 'onlick'");
    btnSuerView = view;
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
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTmbCode = null;
    target.textView = null;
    target.mEdtSecCode = null;
    target.mEdtPassword = null;
    target.mEdtPasswordAgain = null;

    tmbCodeView.setOnClickListener(null);
    tmbCodeView = null;
    btnSuerView.setOnClickListener(null);
    btnSuerView = null;

    this.target = null;
  }
}
