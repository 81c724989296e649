/*
 * Binds one TextView into CourseInfoFragment's mTvContent and clears that field again on unbind.
 */
package org.alvelia.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns CourseInfoFragment's bound view fields.
 */
public class CourseInfoFragment_ViewBinding<T extends CourseInfoFragment> implements Unbinder {
  protected T target;

  public CourseInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view found is not a
    // TextView.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.fragment_course_info_tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
