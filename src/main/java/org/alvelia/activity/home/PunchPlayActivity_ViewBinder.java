/*
 * ButterKnife calls bind to build a PunchPlayActivity_ViewBinding, returned as the Unbinder that
 * later clears the bindings.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PunchPlayActivity_ViewBinder implements ViewBinder<PunchPlayActivity> {
    @Override
    public Unbinder bind(Finder finder, PunchPlayActivity target, Object source) {
        return new PunchPlayActivity_ViewBinding<>(target, finder, source);
    }
}
