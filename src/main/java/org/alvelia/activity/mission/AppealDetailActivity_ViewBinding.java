/*
 * Finds AppealDetailActivity's two text views and its grid, failing if any is missing, and sends
 * btn_appeal clicks to onclick through a debouncing listener; unbind undoes all of it.
 */
package org.alvelia.activity.mission;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class AppealDetailActivity_ViewBinding<T extends AppealDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the appeal button so unbind can remove its click listener.
   */
  private View view2131624122;

  public AppealDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view = finder.findRequiredView(source, R.id.btn_appeal, "method 'onclick'");
    view2131624122 = view;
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
    // target is set to null at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView2 = null;
    target.textView3 = null;
    target.rv = null;

    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
