/*
 * Hands a ReviewTaskActivity to ReviewTaskActivity_ViewBinding and returns that binding as the
 * Unbinder used later to release its views.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReviewTaskActivity_ViewBinder implements ViewBinder<ReviewTaskActivity> {
  @Override
  public Unbinder bind(Finder finder, ReviewTaskActivity target, Object source) {
    return new ReviewTaskActivity_ViewBinding<>(target, finder, source);
  }
}
