/*
 * Hands ButterKnife a binder for ProjectDetailActivity whose bind builds a
 * ProjectDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package org.alvelia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>
 * Provides access to bindings.
 */
public final class ProjectDetailActivity_ViewBinder implements ViewBinder<ProjectDetailActivity> {
    @Override public Unbinder bind(Finder finder, ProjectDetailActivity target, Object source) {
        return new ProjectDetailActivity_ViewBinding<>(target, finder, source);
    }
}
