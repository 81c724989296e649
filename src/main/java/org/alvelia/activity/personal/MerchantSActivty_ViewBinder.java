/*
 * Supplies the binder for MerchantSActivty by returning a new MerchantSActivty_ViewBinding for the
 * given target and source.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantSActivty_ViewBinder implements ViewBinder<MerchantSActivty> {
  @Override public Unbinder bind(Finder finder, MerchantSActivty target, Object source) {
    return new MerchantSActivty_ViewBinding<>(target, finder, source);
  }
}
