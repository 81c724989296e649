/*
 * Creates the MissionManageFragment_ViewBinding that fills the given fragment's list and
 * refresh-layout fields.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionManageFragment_ViewBinder implements ViewBinder<MissionManageFragment> {
  @Override public Unbinder bind(Finder finder, MissionManageFragment target, Object source) {
    return new MissionManageFragment_ViewBinding<>(target, finder, source);
  }
}
