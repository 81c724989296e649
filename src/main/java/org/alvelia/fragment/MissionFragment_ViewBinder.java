/*
 * Creates the MissionFragment_ViewBinding that wires the given fragment's views and click handlers
 * from the given source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionFragment_ViewBinder implements ViewBinder<MissionFragment> {
  @Override public Unbinder bind(Finder finder, MissionFragment target, Object source) {
    return new MissionFragment_ViewBinding<>(target, finder, source);
  }
}
