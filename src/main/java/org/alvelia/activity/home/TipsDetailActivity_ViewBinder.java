/*
 * Connects TipsDetailActivity to its binding class: each bind call builds a binding that owns the
 * target's view fields until unbound.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipsDetailActivity_ViewBinder implements ViewBinder<TipsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TipsDetailActivity target, Object source) {
    return new TipsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
