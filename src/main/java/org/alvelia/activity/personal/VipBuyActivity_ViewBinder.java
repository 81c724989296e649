/*
 * Implements ButterKnife's ViewBinder for VipBuyActivity. bind passes target, finder and source to
 * a new VipBuyActivity_ViewBinding and returns it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipBuyActivity_ViewBinder implements ViewBinder<VipBuyActivity> {
  @Override
  public Unbinder bind(Finder finder, VipBuyActivity target, Object source) {
    return new VipBuyActivity_ViewBinding<>(target, finder, source);
  }
}
