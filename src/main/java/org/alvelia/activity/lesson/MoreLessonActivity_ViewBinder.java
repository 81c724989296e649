/*
 * Returns a MoreLessonActivity_ViewBinding, which fills the view fields of the given
 * MoreLessonActivity from the source.
 */
package org.alvelia.activity.lesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreLessonActivity_ViewBinder implements ViewBinder<MoreLessonActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreLessonActivity target, Object source) {
    return new MoreLessonActivity_ViewBinding<>(target, finder, source);
  }
}
