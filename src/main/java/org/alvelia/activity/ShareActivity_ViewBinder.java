/*
 * Hands ButterKnife a binder whose bind builds a ShareActivity_ViewBinding for the activity and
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
public final class ShareActivity_ViewBinder implements ViewBinder<ShareActivity> {
    @Override public Unbinder bind(Finder finder, ShareActivity target, Object source) {
        return new ShareActivity_ViewBinding<>(target, finder, source);
    }
}
