/*
 * Binding factory that creates the LecturerActivity_ViewBinding object for a LecturerActivity when
 * ButterKnife binds its views.
 */
package org.alvelia.activity.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LecturerActivity_ViewBinder implements ViewBinder<LecturerActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LecturerActivity target, Object source) {
    return new LecturerActivity_ViewBinding<>(target, finder, source);
  }
}
