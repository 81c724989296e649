/*
 * Gives ButterKnife a factory that builds a PayResultActivity_ViewBinding for the given target and
 * view source.
 */
package org.alvelia.Pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayResultActivity_ViewBinder implements ViewBinder<PayResultActivity> {

    @Override public Unbinder bind(Finder finder, PayResultActivity target, Object source) {
        return new PayResultActivity_ViewBinding<>(target, finder, source);
    }
}
