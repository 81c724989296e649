/*
 * Butter Knife's binder for OfficialActivity. bind builds an OfficialActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OfficialActivity_ViewBinder implements ViewBinder<OfficialActivity> {
  @Override
  public Unbinder bind(final Finder finder, final OfficialActivity target, Object source) {
    return new OfficialActivity_ViewBinding<>(target, finder, source);
  }
}
