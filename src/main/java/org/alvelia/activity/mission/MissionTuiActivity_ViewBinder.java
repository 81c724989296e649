package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@linkplain ViewBinder view binder} which adds Application-specific binding logic.
 */
public final class MissionTuiActivity_ViewBinder implements ViewBinder<MissionTuiActivity> {
  /**
   * Builds the binding that fills this activity's annotated view fields from the source.
   */
  @Override public Unbinder bind(Finder finder, MissionTuiActivity target, Object source) {
    return new MissionTuiActivity_ViewBinding<>(target, finder, source);
  }
}
