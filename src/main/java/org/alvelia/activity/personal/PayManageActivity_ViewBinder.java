/*
 * Butter Knife's binder for PayManageActivity. bind builds a PayManageActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PayManageActivity_ViewBinder implements ViewBinder<PayManageActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PayManageActivity target, Object source) {
    return new PayManageActivity_ViewBinding<>(target, finder, source);
  }
}
