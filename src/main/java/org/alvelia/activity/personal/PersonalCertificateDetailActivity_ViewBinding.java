/*
 * Assigns the six views of PersonalCertificateDetailActivity from the bound source in the
 * constructor and nulls them in unbind, holding the target only between those two calls.
 */
package org.alvelia.activity.personal;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

public class PersonalCertificateDetailActivity_ViewBinding<T extends PersonalCertificateDetailActivity> implements Unbinder {
  protected T target;

  public PersonalCertificateDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the requested type; the quoted
    // field name appears in that error.
    target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_id_num = finder.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tv_id_num'", TextView.class);
    target.tv_bank_card = finder.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.tv_open_bank = finder.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.tv_verify_status = finder.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_id_num = null;
    target.tv_bank_card = null;
    target.tv_open_bank = null;
    target.tv_verify_status = null;
    target.imageview = null;
  }
}
