/*
 * Implements ButterKnife's ViewBinder for the courses screen, returning a ViewBinding made from
 * the target, finder and source.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalLessontActivity_ViewBinder
    implements ViewBinder<PersonalLessontActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalLessontActivity target, Object source) {
    return new PersonalLessontActivity_ViewBinding<>(target, finder, source);
  }
}
