/*
 * bind passes the target, finder and source into a new MissionManageActivity_ViewBinding and
 * returns it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MissionManageActivity_ViewBinder implements ViewBinder<MissionManageActivity> {
    @Override
    public Unbinder bind(Finder finder, MissionManageActivity target, Object source) {
        return new MissionManageActivity_ViewBinding<>(target, finder, source);
    }
}
