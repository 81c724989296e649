/*
 * Connects a PunchPlayActivity's grid, number input and label to views found in the source. It
 * also routes clicks on the tv_pay view to the activity's onclick through a debouncing listener.
 * The constructor does all the binding. unbind reverses it once by nulling those fields and
 * detaching the listener, and a second call throws IllegalStateException.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.MyGridView;

public class PunchPlayActivity_ViewBinding<T extends PunchPlayActivity> implements Unbinder {
  protected T target;

  /**
   * tv_pay has no field on the activity, so this kept view is the only reference unbind has for
   * removing its click listener.
   */
  private View view2131624338;

  public PunchPlayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.gv_mission_state = finder.findRequiredViewAsType(source, R.id.gv_mission_state, "field 'gv_mission_state'", MyGridView.class);
    target.et_ebc_num = finder.findRequiredViewAsType(source, R.id.et_ebc_num, "field 'et_ebc_num'", EditText.class);
    target.tv_ebc = finder.findRequiredViewAsType(source, R.id.tv_ebc, "field 'tv_ebc'", TextView.class);
    View view = finder.findRequiredView(source, R.id.tv_pay, "method 'onclick'");
    view2131624338 = view;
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

    target.gv_mission_state = null;
    target.et_ebc_num = null;
    target.tv_ebc = null;

    view2131624338.setOnClickListener(null);
    view2131624338 = null;

    this.target = null;
  }
}
