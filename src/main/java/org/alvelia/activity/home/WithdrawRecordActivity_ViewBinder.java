/*
 * Returns a WithdrawRecordActivity_ViewBinding, which fills the view fields of the given
 * WithdrawRecordActivity from the source.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordActivity_ViewBinder implements ViewBinder<WithdrawRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordActivity target, Object source) {
    return new WithdrawRecordActivity_ViewBinding<>(target, finder, source);
  }
}
