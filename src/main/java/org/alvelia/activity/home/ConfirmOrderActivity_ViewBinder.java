/*
 * Butter Knife binder that, when asked to bind a ConfirmOrderActivity, returns a new
 * ConfirmOrderActivity_ViewBinding that finds its views and wires its clicks.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ConfirmOrderActivity_ViewBinder implements ViewBinder<ConfirmOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderActivity target, Object source) {
    return new ConfirmOrderActivity_ViewBinding<>(target, finder, source);
  }
}
