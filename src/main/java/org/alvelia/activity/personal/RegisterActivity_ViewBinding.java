/*
 * Binds RegisterActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's package-visible fields and attaches debouncing click listeners that all
 * forward to target.Click. Each clickable view is also kept in a private field here, so unbind can
 * later detach its listener. unbind clears every field and listener and may run only once, since
 * target being null marks a binding already cleared.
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
import org.alvelia.widget.TimeButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; once it is null, unbind refuses to run
   * again.
   */
  protected T target;

  /**
   * These private view fields hold every view given a listener, including the invite-clear, back
   * and back-to-login views that have no field in the activity.
   */
  private View viewImgNameClear;

  private View viewTmbCode;

  private View viewImgPswClear;

  private View viewImgPayPswClear;

  private View viewRegisterBtnLogin;

  private View viewTwcode;

  private View viewInviteClear;

  private View viewBack;

  private View viewBackLogin;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText; the
    // quoted description names the field in that error.
    target.mEdtName = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_name, "field 'mEdtName'", EditText.class);
    // The view is found once and then cast separately so that the same instance receives both the
    // field assignment and the click listener.
    view = finder.findRequiredView(source, R.id.fragment_register_img_name_clear, "field 'mImgNameClear' and method 'Click'");
    target.mImgNameClear = finder.castView(view, R.id.fragment_register_img_name_clear, "field 'mImgNameClear'", ImageView.class);
    viewImgNameClear = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap sends one request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtSecCode = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_sec_code, "field 'mEdtSecCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_tmb_code, "field 'mTmbCode' and method 'Click'");
    target.mTmbCode = finder.castView(view, R.id.fragment_register_tmb_code, "field 'mTmbCode'", TimeButton.class);
    viewTmbCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtPassword = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_password, "field 'mEdtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_img_psw_clear, "field 'mImgPswClear' and method 'Click'");
    target.mImgPswClear = finder.castView(view, R.id.fragment_register_img_psw_clear, "field 'mImgPswClear'", ImageView.class);
    viewImgPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtPayPassword = finder.findRequiredViewAsType(source, R.id.fragment_register_pay_password, "field 'mEdtPayPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_img_pay_psw_clear, "field 'mImgPayPswClear' and method 'Click'");
    target.mImgPayPswClear = finder.castView(view, R.id.fragment_register_img_pay_psw_clear, "field 'mImgPayPswClear'", ImageView.class);
    viewImgPayPswClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_register_btn_register, "field 'mRegisterBtnLogin' and method 'Click'");
    target.mRegisterBtnLogin = finder.castView(view, R.id.fragment_register_btn_register, "field 'mRegisterBtnLogin'", Button.class);
    viewRegisterBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_twcode, "field 'iv_twcode' and method 'Click'");
    target.iv_twcode = finder.castView(view, R.id.iv_twcode, "field 'iv_twcode'", ImageView.class);
    viewTwcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The captcha and invite inputs are bound as fields only; they get no listener.
    target.medtTwcode = finder.findRequiredViewAsType(source, R.id.fragment_login_edt_twcode, "field 'medtTwcode'", EditText.class);
    target.medInvite = finder.findRequiredViewAsType(source, R.id.et_invite, "field 'medInvite'", EditText.class);
    // Ids bound with only "method 'Click'" get a listener and a private field here, but no field
    // in the activity.
    view = finder.findRequiredView(source, R.id.fragment_register_invite_clear, "method 'Click'");
    viewInviteClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'Click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_login, "method 'Click'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException rather than failing on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mImgNameClear = null;
    target.mEdtSecCode = null;
    target.mTmbCode = null;
    target.mEdtPassword = null;
    target.mImgPswClear = null;
    target.mEdtPayPassword = null;
    target.mImgPayPswClear = null;
    target.mRegisterBtnLogin = null;
    target.iv_twcode = null;
    target.medtTwcode = null;
    target.medInvite = null;

    // Removing each listener drops the views' references to the activity before the private view
    // fields are cleared.
    viewImgNameClear.setOnClickListener(null);
    viewImgNameClear = null;
    viewTmbCode.setOnClickListener(null);
    viewTmbCode = null;
    viewImgPswClear.setOnClickListener(null);
    viewImgPswClear = null;
    viewImgPayPswClear.setOnClickListener(null);
    viewImgPayPswClear = null;
    viewRegisterBtnLogin.setOnClickListener(null);
    viewRegisterBtnLogin = null;
    viewTwcode.setOnClickListener(null);
    viewTwcode = null;
    viewInviteClear.setOnClickListener(null);
    viewInviteClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;

    this.target = null;
  }
}
