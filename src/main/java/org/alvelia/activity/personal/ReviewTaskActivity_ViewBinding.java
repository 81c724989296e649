/*
 * Binds ReviewTaskActivity's annotated fields to views found in source and routes taps on
 * btn_nopass and btn_pass to the activity's onclick. unbind nulls those fields, detaches both
 * listeners and drops the target, and it throws if called a second time.
 */
package org.alvelia.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class ReviewTaskActivity_ViewBinding<T extends ReviewTaskActivity> implements Unbinder {
  protected T target;

  private View btn_nopassView;

  private View btn_passView;

  public ReviewTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tv_user = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = finder.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_refuse_desc = finder.findRequiredViewAsType(source, R.id.tv_refuse_desc, "field 'tv_refuse_desc'", TextView.class);
    target.tv_appeal_desc = finder.findRequiredViewAsType(source, R.id.tv_appeal_desc, "field 'tv_appeal_desc'", TextView.class);
    // btn_nopass is both stored and clickable, while btn_pass is only clickable, so just
    // btn_nopass gets a field and btn_pass is found with findRequiredView alone.
    view = finder.findRequiredView(source, R.id.btn_nopass, "field 'btn_nopass' and method 'onclick'");
    target.btn_nopass = finder.castView(view, R.id.btn_nopass, "field 'btn_nopass'", Button.class);
    btn_nopassView = view;
    // Debouncing drops a tap that arrives before an earlier one is handled, which keeps a double
    // tap on pass from sending two reviews.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "method 'onclick'");
    btn_passView = view;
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
    // A null target marks a binding that was already cleared, and it also guards the listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView2 = null;
    target.tv_user = null;
    target.rv = null;
    target.rv2 = null;
    target.ll_show = null;
    target.tv_refuse_desc = null;
    target.tv_appeal_desc = null;
    target.btn_nopass = null;

    // The listeners are cleared because they capture the activity, which would otherwise stay
    // reachable through the buttons.
    btn_nopassView.setOnClickListener(null);
    btn_nopassView = null;
    btn_passView.setOnClickListener(null);
    btn_passView = null;

    this.target = null;
  }
}
