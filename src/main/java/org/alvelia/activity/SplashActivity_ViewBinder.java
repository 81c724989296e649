/*
 * Hands ButterKnife a binder whose bind builds a SplashActivity_ViewBinding for the activity and
 * returns it as the Unbinder.
 */
package org.alvelia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * Provides access to bindings.
 */
public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
    @Override public Unbinder bind(Finder finder, SplashActivity target, Object source) {
        return new SplashActivity_ViewBinding<>(target, finder, source);
    }
}
