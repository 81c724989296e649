/*
 * ButterKnife calls bind to build a PunchActivity_ViewBinding, whose Unbinder later clears the
 * activity's views.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PunchActivity_ViewBinder implements ViewBinder<PunchActivity> {
    @Override
    public Unbinder bind(Finder finder, PunchActivity target, Object source) {
        return new PunchActivity_ViewBinding<>(target, finder, source);
    }
}
