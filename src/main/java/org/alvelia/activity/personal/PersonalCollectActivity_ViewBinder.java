/*
 * Lets ButterKnife bind PersonalCollectActivity by creating its ViewBinding, returned as the
 * Unbinder that later clears the list and refresh views.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCollectActivity_ViewBinder
    implements ViewBinder<PersonalCollectActivity> {
  @Override public Unbinder bind(Finder finder, PersonalCollectActivity target, Object source) {
    return new PersonalCollectActivity_ViewBinding<>(target, finder, source);
  }
}
