/*
 * Implements ButterKnife's ViewBinder for the learning screen by handing the target, finder and
 * source to its ViewBinding.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalLearningActivity_ViewBinder
    implements ViewBinder<PersonalLearningActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalLearningActivity target, Object source) {
    return new PersonalLearningActivity_ViewBinding<>(target, finder, source);
  }
}
