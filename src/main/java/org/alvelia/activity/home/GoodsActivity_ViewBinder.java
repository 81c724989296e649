/*
 * Hands ButterKnife a GoodsActivity_ViewBinding for a GoodsActivity, which performs the view
 * lookups and can later undo them.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsActivity_ViewBinder implements ViewBinder<org.alvelia.activity.home.GoodsActivity> {
    @Override
    public Unbinder bind(Finder finder, org.alvelia.activity.home.GoodsActivity target,
                         Object source) {
        return new GoodsActivity_ViewBinding<>(target, finder, source);
    }
}
