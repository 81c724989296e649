/*
 * Creates the SettingActivity_ViewBinding that fills the activity's views and click handlers;
 * calling unbind on it undoes that.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
    @Override
    public Unbinder bind(Finder finder, SettingActivity target, Object source) {
        return new SettingActivity_ViewBinding<>(target, finder, source);
    }
}
