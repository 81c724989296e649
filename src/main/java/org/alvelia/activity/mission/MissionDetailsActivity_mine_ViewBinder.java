/*
 * Lets ButterKnife bind MissionDetailsActivity_mine by building a
 * MissionDetailsActivity_mine_ViewBinding from the target, finder and source.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionDetailsActivity_mine_ViewBinder implements ViewBinder<MissionDetailsActivity_mine> {
  @Override
  public Unbinder bind(Finder finder, MissionDetailsActivity_mine target, Object source) {
    return new MissionDetailsActivity_mine_ViewBinding<>(target, finder, source);
  }
}
