/*
 * Butter Knife binder that, when asked to bind an AwardRecordActivity, returns a new
 * AwardRecordActivity_ViewBinding that finds and assigns its views.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AwardRecordActivity_ViewBinder implements ViewBinder<AwardRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, AwardRecordActivity target, Object source) {
    return new AwardRecordActivity_ViewBinding<>(target, finder, source);
  }
}
