/*
 * bind hands the target, finder and source to a new OderActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OderActivity_ViewBinder implements ViewBinder<OderActivity> {
    @Override
    public Unbinder bind(Finder finder, OderActivity target, Object source) {
        return new OderActivity_ViewBinding<>(target, finder, source);
    }
}
