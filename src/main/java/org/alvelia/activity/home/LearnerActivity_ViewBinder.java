/*
 * Hands ButterKnife a LearnerActivity_ViewBinding for a LearnerActivity, which looks up its
 * annotated views and can later undo the binding.
 */
package org.alvelia.activity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LearnerActivity_ViewBinder implements ViewBinder<org.alvelia.activity.home.LearnerActivity> {
    @Override
    public Unbinder bind(Finder finder, org.alvelia.activity.home.LearnerActivity target,
                         Object source) {
        return new LearnerActivity_ViewBinding<>(target, finder, source);
    }
}
