package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a PunchRuleActivity by creating a PunchRuleActivity_ViewBinding for the
 * given target, finder and source.
 */
public final class PunchRuleActivity_ViewBinder implements ViewBinder<PunchRuleActivity> {
  @Override
  public Unbinder bind(Finder finder, PunchRuleActivity target, Object source) {
    return new PunchRuleActivity_ViewBinding<>(target, finder, source);
  }
}
