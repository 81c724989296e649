/*
 * Creates the binding that attaches ReviewTaskNOActivity's views and click handlers from the given
 * source.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewTaskNOActivity_ViewBinder implements ViewBinder<ReviewTaskNOActivity> {
  @Override public Unbinder bind(Finder finder, ReviewTaskNOActivity target, Object source) {
    return new ReviewTaskNOActivity_ViewBinding<>(target, finder, source);
  }
}
