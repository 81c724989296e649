/*
 * Lets ButterKnife bind LoginPasswordActivity by wrapping the target and view source in a new
 * LoginPasswordActivity_ViewBinding.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginPasswordActivity_ViewBinder implements ViewBinder<LoginPasswordActivity> {

    @Override
    public Unbinder bind(Finder finder, LoginPasswordActivity target, Object source) {
        return new LoginPasswordActivity_ViewBinding<>(target, finder, source);
    }
}
