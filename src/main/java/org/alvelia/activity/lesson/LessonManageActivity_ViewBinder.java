/*
 * Returns a LessonManageActivity_ViewBinding, which fills the view fields of the given
 * LessonManageActivity from the source.
 */
package org.alvelia.activity.lesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonManageActivity_ViewBinder implements ViewBinder<LessonManageActivity> {
  @Override
  public Unbinder bind(Finder finder, LessonManageActivity target, Object source) {
    return new LessonManageActivity_ViewBinding<>(target, finder, source);
  }
}
