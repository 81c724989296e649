package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a TipsActivity by creating a TipsActivity_ViewBinding for the given
 * target, finder and source.
 */
public final class TipsActivity_ViewBinder implements ViewBinder<TipsActivity> {
  @Override
  public Unbinder bind(Finder finder, TipsActivity target, Object source) {
    return new TipsActivity_ViewBinding<>(target, finder, source);
  }
}
