/*
 * Gives ButterKnife a factory that builds a RechargeActviity_ViewBinding for the given target and
 * view source.
 */
package org.alvelia.Pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeActviity_ViewBinder implements ViewBinder<RechargeActviity> {

    @Override public Unbinder bind(Finder finder, RechargeActviity target, Object source) {
        return new RechargeActviity_ViewBinding<>(target, finder, source);
    }
}
