/*
 * Hands ButterKnife a GoodsDetailActivity_ViewBinding for a GoodsDetailActivity, which looks up
 * its views and can later undo the binding.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<org.alvelia.activity.home.GoodsDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, org.alvelia.activity.home.GoodsDetailActivity target,
                         Object source) {
        return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
    }
}
