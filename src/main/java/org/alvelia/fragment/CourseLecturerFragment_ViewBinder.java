/*
 * Creates a CourseLecturerFragment_ViewBinding for a target and source and returns it as the
 * Unbinder that later undoes the binding.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseLecturerFragment_ViewBinder implements ViewBinder<CourseLecturerFragment> {
  @Override
  public Unbinder bind(Finder finder, CourseLecturerFragment target, Object source) {
    return new CourseLecturerFragment_ViewBinding<>(target, finder, source);
  }
}
