/*
 * bind hands the target, finder and source to a new MinePartnerActivity_ViewBinding and returns it
 * as the Unbinder for that activity.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePartnerActivity_ViewBinder implements ViewBinder<MinePartnerActivity> {
    @Override
    public Unbinder bind(Finder finder, MinePartnerActivity target, Object source) {
        return new MinePartnerActivity_ViewBinding<>(target, finder, source);
    }
}
