/*
 * Builds a ReleaseMissionActivity_ViewBinding from the given target, finder and source and returns
 * it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseMissionActivity_ViewBinder implements ViewBinder<ReleaseMissionActivity> {
  @Override public Unbinder bind(Finder finder, ReleaseMissionActivity target, Object source) {
    return new ReleaseMissionActivity_ViewBinding<>(target, finder, source);
  }
}
