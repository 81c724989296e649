/*
 * Lets ButterKnife bind SpecialActivity by creating a SpecialActivity_ViewBinding, whose unbind
 * later clears the same fields.
 */
package org.alvelia.activity.lesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialActivity_ViewBinder implements ViewBinder<SpecialActivity> {
    @Override
    public Unbinder bind(Finder finder, SpecialActivity target, Object source) {
        return new SpecialActivity_ViewBinding<>(target, finder, source);
    }

}
