/*
 * Binding factory that creates the CourseListActivity_ViewBinding object for a CourseListActivity
 * when ButterKnife binds its views.
 */
package org.alvelia.activity.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseListActivity_ViewBinder implements ViewBinder<CourseListActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CourseListActivity target, Object source) {
    return new CourseListActivity_ViewBinding<>(target, finder, source);
  }
}
