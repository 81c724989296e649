/*
 * Creates the CourseInfoFragment_ViewBinding for a target and source, returning it as the Unbinder
 * that later releases those bindings.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseInfoFragment_ViewBinder implements ViewBinder<CourseInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, CourseInfoFragment target, Object source) {
    return new CourseInfoFragment_ViewBinding<>(target, finder, source);
  }
}
