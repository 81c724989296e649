/*
 * Gives Butter Knife a factory for MissionDetailsActivity_pay; the binding it returns does every
 * lookup immediately and is what must later be unbound.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionDetailsActivity_pay_ViewBinder implements ViewBinder<MissionDetailsActivity_pay> {
  @Override
  public Unbinder bind(Finder finder, MissionDetailsActivity_pay target, Object source) {
    return new MissionDetailsActivity_pay_ViewBinding<>(target, finder, source);
  }
}
