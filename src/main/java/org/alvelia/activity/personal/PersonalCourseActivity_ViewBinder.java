/*
 * Lets ButterKnife bind PersonalCourseActivity by creating its ViewBinding, whose unbind later
 * clears the bound views.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCourseActivity_ViewBinder
    implements ViewBinder<PersonalCourseActivity> {
  @Override public Unbinder bind(Finder finder, PersonalCourseActivity target, Object source) {
    return new PersonalCourseActivity_ViewBinding<>(target, finder, source);
  }
}
