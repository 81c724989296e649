/*
 * Connects UpdatePassWordActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's annotated fields, and sends clicks on the eight clickable views to the
 * activity's Click method. Every clickable view is also kept in a field of this class, so unbind
 * can remove its listener. unbind then nulls the activity's view fields and can run only once.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.TimeButton;

public class UpdatePassWordActivity_ViewBinding<T extends UpdatePassWordActivity> implements Unbinder {
  protected T target;

  private View view2131624357;

  private View view2131624276;

  private View view2131624362;

  private View view2131624365;

  private View view2131624231;

  private View view2131624406;

  private View view2131624222;

  private View view2131624367;

  /**
   * Views are looked up in the order the activity declares its fields, followed by the three
   * click-only views; a missing id fails at once with the description string passed in.
   */
  public UpdatePassWordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEdtName = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_name, "field 'mEdtName'", EditText.class);
    View view;
    // A view that is both a field and a click target is found once, cast to its type, and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.fragment_register_img_name_clear, "field 'mImgNameClear' and method 'Click'");
    target.mImgNameClear = finder.castView(view, R.id.fragment_register_img_name_clear, "field 'mImgNameClear'", ImageView.class);
    view2131624357 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been
    // released, so a quick double tap calls Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtSecCode = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_sec_code, "field 'mEdtSecCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_tmb_code, "field 'mTmbCode' and method 'Click'");
    target.mTmbCode = finder.castView(view, R.id.fragment_register_tmb_code, "field 'mTmbCode'", TimeButton.class);
    view2131624276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtPassword = finder.findRequiredViewAsType(source, R.id.fragment_register_edt_password, "field 'mEdtPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_img_psw_clear, "field 'mImgPswClear' and method 'Click'");
    target.mImgPswClear = finder.castView(view, R.id.fragment_register_img_psw_clear, "field 'mImgPswClear'", ImageView.class);
    view2131624362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mEdtAgainPassword = finder.findRequiredViewAsType(source, R.id.fragment_register_again_password, "field 'mEdtAgainPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.fragment_register_img_pay_psw_clear, "field 'mImgPayPswClear' and method 'Click'");
    target.mImgPayPswClear = finder.castView(view, R.id.fragment_register_img_pay_psw_clear, "field 'mImgPayPswClear'", ImageView.class);
    view2131624365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_twcode, "field 'iv_twcode' and method 'Click'");
    target.iv_twcode = finder.castView(view, R.id.iv_twcode, "field 'iv_twcode'", ImageView.class);
    view2131624231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.medtTwcode = finder.findRequiredViewAsType(source, R.id.fragment_login_edt_twcode, "field 'medtTwcode'", EditText.class);
    // The confirm button, back arrow and back-to-login text are not activity fields; they are kept
    // here only so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.fragment_register_btn_sure, "method 'Click'");
    view2131624406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'Click'");
    view2131624222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_login, "method 'Click'");
    view2131624367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Nulls the activity's view fields, removes all eight click listeners, and drops the reference
   * to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtName = null;
    target.mImgNameClear = null;
    target.mEdtSecCode = null;
    target.mTmbCode = null;
    target.mEdtPassword = null;
    target.mImgPswClear = null;
    target.mEdtAgainPassword = null;
    target.mImgPayPswClear = null;
    target.iv_twcode = null;
    target.medtTwcode = null;

    view2131624357.setOnClickListener(null);
    view2131624357 = null;
    view2131624276.setOnClickListener(null);
    view2131624276 = null;
    view2131624362.setOnClickListener(null);
    view2131624362 = null;
    view2131624365.setOnClickListener(null);
    view2131624365 = null;
    view2131624231.setOnClickListener(null);
    view2131624231 = null;
    view2131624406.setOnClickListener(null);
    view2131624406 = null;
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624367.setOnClickListener(null);
    view2131624367 = null;

    this.target = null;
  }
}
