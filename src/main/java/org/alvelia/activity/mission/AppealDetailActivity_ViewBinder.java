/*
 * Hands ButterKnife an AppealDetailActivity_ViewBinding for the given target and view source when
 * AppealDetailActivity is bound.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppealDetailActivity_ViewBinder implements ViewBinder<AppealDetailActivity> {
  @Override public Unbinder bind(Finder finder, AppealDetailActivity target, Object source) {
    return new AppealDetailActivity_ViewBinding<>(target, finder, source);
  }
}
