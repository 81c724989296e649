/*
 * Creates a PopularizeActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularizeActivity_ViewBinder implements ViewBinder<PopularizeActivity> {
  @Override public Unbinder bind(Finder finder, PopularizeActivity target, Object source) {
    return new PopularizeActivity_ViewBinding<>(target, finder, source);
  }
}
