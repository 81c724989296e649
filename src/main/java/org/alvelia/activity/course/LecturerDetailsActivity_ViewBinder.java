/*
 * Binding factory that creates the LecturerDetailsActivity_ViewBinding object for a
 * LecturerDetailsActivity when ButterKnife binds its views.
 */
package org.alvelia.activity.course;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LecturerDetailsActivity_ViewBinder implements ViewBinder<LecturerDetailsActivity> {
  @Override
  public Unbinder bind(final Finder finder, final LecturerDetailsActivity target, Object source) {
    return new LecturerDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
