/*
 * Hands ButterKnife a SearchCourseActivity_ViewBinding for the given activity and source; the
 * returned Unbinder later clears those fields.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCourseActivity_ViewBinder implements ViewBinder<SearchCourseActivity> {
    @Override
    public Unbinder bind(Finder finder, SearchCourseActivity target, Object source) {
        return new SearchCourseActivity_ViewBinding<>(target, finder, source);
    }
}
