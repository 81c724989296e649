/*
 * Supplies the factory that binds MissionEditActivity; the returned Unbinder owns every lookup and
 * listener and is the handle used to release them.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionEditActivity_ViewBinder implements ViewBinder<MissionEditActivity> {
  @Override
  public Unbinder bind(Finder finder, MissionEditActivity target, Object source) {
    return new MissionEditActivity_ViewBinding<>(target, finder, source);
  }
}
