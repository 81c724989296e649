/*
 * Hands ButterKnife an AppealActivity_ViewBinding for the given target and view source when
 * AppealActivity is bound.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppealActivity_ViewBinder implements ViewBinder<AppealActivity> {
  @Override public Unbinder bind(Finder finder, AppealActivity target, Object source) {
    return new AppealActivity_ViewBinding<>(target, finder, source);
  }
}
