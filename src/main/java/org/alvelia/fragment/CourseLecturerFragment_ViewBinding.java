/*
 * Fills a CourseLecturerFragment's portrait and name fields from the source's views and routes
 * clicks on the start row to its onclick method; unbind reverses both.
 */
package org.alvelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class CourseLecturerFragment_ViewBinding<T extends CourseLecturerFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener, because the start row has no field on the
   * target.
   */
  private View llStartView;

  public CourseLecturerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_lecturerName = finder.findRequiredViewAsType(source, R.id.tv_lecturerName, "field 'tv_lecturerName'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_start, "method 'onclick'");
    llStartView = view;
    // Repeat clicks arriving before the debounce resets are dropped, so they do not each reach
    // onclick.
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

    target.imageview = null;
    target.tv_lecturerName = null;

    llStartView.setOnClickListener(null);
    llStartView = null;

    this.target = null;
  }
}
