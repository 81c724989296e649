/*
 * Binds LoginPasswordActivity's username label and three password fields, and routes
 * confirm-button clicks through a debouncing listener to onlick. unbind nulls those fields,
 * detaches the listener and clears target, so calling it twice throws IllegalStateException.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class LoginPasswordActivity_ViewBinding<T extends LoginPasswordActivity> implements Unbinder {
  protected T target;

  private View btnSureView;

  public LoginPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_username = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.mEdtOldpassword = finder.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'mEdtOldpassword'", EditText.class);
    target.mEdtPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtPasswords = finder.findRequiredViewAsType(source, R.id.et_passwords, "field 'mEdtPasswords'", EditText.class);
    View view;
    // The confirm button has no field, so it is looked up only to attach the listener and is kept
    // so unbind can remove it.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onlick'");
    btnSureView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_username = null;
    target.mEdtOldpassword = null;
    target.mEdtPassword = null;
    target.mEdtPasswords = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
