/*
 * Supplies PayPasswordActivity's binder: bind returns a new PayPasswordActivity_ViewBinding, which
 * wires the views now and can undo that later.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPasswordActivity_ViewBinder implements ViewBinder<PayPasswordActivity> {
  @Override public Unbinder bind(Finder finder, PayPasswordActivity target, Object source) {
    return new PayPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
