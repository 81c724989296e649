/*
 * Returns a MissionDetailsActivity_ViewBinding for the target; that object does the view lookups
 * and click wiring and is the Unbinder that clears them.
 */
package org.alvelia.activity.mission;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * butterknife工具类，用于注解findviewbyid
 * 也就是通过注解方式给控件赋值
 */

public final class MissionDetailsActivity_ViewBinder implements ViewBinder<MissionDetailsActivity> {

    @Override
    public Unbinder bind(Finder finder, MissionDetailsActivity target, Object source) {
        return new MissionDetailsActivity_ViewBinding<>(target, finder, source);
    }

}
