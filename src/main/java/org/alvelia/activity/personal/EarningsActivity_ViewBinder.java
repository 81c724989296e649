package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@linkplain ViewBinder view binder} which adds Application-specific binding logic.
 */
public final class EarningsActivity_ViewBinder implements ViewBinder<EarningsActivity> {
  /**
   * Builds the binding that fills this activity's annotated view fields from the source.
   */
  @Override public Unbinder bind(Finder finder, EarningsActivity target, Object source) {
    return new EarningsActivity_ViewBinding<>(target, finder, source);
  }
}
