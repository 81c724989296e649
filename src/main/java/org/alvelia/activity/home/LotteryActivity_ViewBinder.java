/*
 * Creates a LotteryActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LotteryActivity_ViewBinder implements ViewBinder<LotteryActivity> {
  @Override public Unbinder bind(Finder finder, LotteryActivity target, Object source) {
    return new LotteryActivity_ViewBinding<>(target, finder, source);
  }
}
