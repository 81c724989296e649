/*
 * Butter Knife binder for ChooseMissionActivity; bind hands the target, finder and source to
 * ChooseMissionActivity_ViewBinding, which performs the lookups.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseMissionActivity_ViewBinder implements ViewBinder<ChooseMissionActivity> {
  @Override public Unbinder bind(final Finder finder, final ChooseMissionActivity target,
      Object source) {
    return new ChooseMissionActivity_ViewBinding<>(target, finder, source);
  }
}
