/*
 * Lets ButterKnife bind LoginActivity: bind wraps the target and view source in a new
 * LoginActivity_ViewBinding.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {

    @Override
    public Unbinder bind(Finder finder, LoginActivity target, Object source) {
        return new LoginActivity_ViewBinding<>(target, finder, source);
    }
}
