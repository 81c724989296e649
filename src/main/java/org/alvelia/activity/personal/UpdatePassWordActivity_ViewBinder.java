/*
 * Gives ButterKnife the binder for UpdatePassWordActivity; bind returns a binding object that sets
 * up the views and clears them again on unbind.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePassWordActivity_ViewBinder implements ViewBinder<UpdatePassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, UpdatePassWordActivity target, Object source) {
    return new UpdatePassWordActivity_ViewBinding<>(target, finder, source);
  }
}
