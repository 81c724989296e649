/*
 * Connects ApplyReportActivity to ButterKnife: bind hands the target, finder and source to
 * ApplyReportActivity_ViewBinding and returns that object as the Unbinder.
 */
package org.alvelia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyReportActivity_ViewBinder implements ViewBinder<ApplyReportActivity> {
  @Override
  public Unbinder bind(Finder finder, ApplyReportActivity target,
      Object source) {
    return new ApplyReportActivity_ViewBinding<ApplyReportActivity>(target, finder, source);
  }
}
