/*
 * Lets ButterKnife bind MerchantCAActivity by returning a new MerchantCAActivity_ViewBinding built
 * from the target and view source.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MerchantCAActivity_ViewBinder implements ViewBinder<MerchantCAActivity> {

    @Override
    public Unbinder bind(Finder finder, MerchantCAActivity target, Object source) {
        return new MerchantCAActivity_ViewBinding<>(target, finder, source);
    }
}
