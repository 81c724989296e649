/*
 * Connects LoginActivity's layout views to its fields and click handler, and undoes that on
 * unbind. The constructor looks up each required view in source and fills the five view fields. It
 * attaches a debouncing listener that forwards to Click on seven views and keeps those seven so
 * unbind can detach the listeners. unbind then clears target, so a second unbind throws.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here because unbind must remove their listeners; views that are only
   * fields are cleared through target.
   */
  private View btnLoginView;

  private View twcodeView;

  private View pswClearView;

  private View nameClearView;

  private View registerView;

  private View backView;

  private View forgetPswView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired lookups fail with an error naming the quoted field or method if the layout
    // lacks that id, so every id here must exist in the inflated layout.
    target.mEdtName = finder.findRequiredViewAsType(source, R.id.fragment_login_edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtPassword = finder.findRequiredViewAsType(source, R.id.fragment_login_edt_password, "field 'mEdtPassword'", EditText.class);
    View view;
    // The login button is both a field and a click target, so it is found once, cast for the field
    // and kept for the listener.
    view = finder.findRequiredView(source, R.id.fragment_login_btn_login, "field 'mBtnLogin' and method 'Click'");
    target.mBtnLogin = finder.castView(view, R.id.fragment_login_btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_twcode, "field 'iv_twcode' and method 'Click'");
    target.iv_twcode = finder.castView(view, R.id.iv_twcode, "field 'iv_twcode'", ImageView.class);
    twcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtCode = finder.findRequiredViewAsType(source, R.id.fragment_login_edt_twcode, "field 'mEdtCode'", EditText.class);
    // The two clear icons, register, back and forgot-password views are bound only for clicks, so
    // no field is set for them.
    view = finder.findRequiredView(source, R.id.fragment_login_img_psw_clear, "method 'Click'");
    pswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_login_img_name_clear, "method 'Click'");
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'Click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'Click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgetpsw, "method 'Click'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is null after the first unbind, which makes a second call throw here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mEdtPassword = null;
    target.mBtnLogin = null;
    target.iv_twcode = null;
    target.mEdtCode = null;

    // Removing each listener stops later clicks from reaching a released activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    twcodeView.setOnClickListener(null);
    twcodeView = null;
    pswClearView.setOnClickListener(null);
    pswClearView = null;
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;

    this.target = null;
  }
}
