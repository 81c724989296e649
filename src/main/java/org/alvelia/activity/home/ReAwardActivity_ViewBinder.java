package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind a ReAwardActivity by creating a ReAwardActivity_ViewBinding for the given
 * target, finder and source.
 */
public final class ReAwardActivity_ViewBinder implements ViewBinder<ReAwardActivity> {
  @Override
  public Unbinder bind(Finder finder, ReAwardActivity target, Object source) {
    return new ReAwardActivity_ViewBinding<>(target, finder, source);
  }
}
