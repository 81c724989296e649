/*
 * Entry point ButterKnife calls through bind. It only creates a LessonManageFragment_ViewBinding,
 * which performs the view lookups and handles unbinding.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LessonManageFragment_ViewBinder implements ViewBinder<LessonManageFragment> {
  @Override public Unbinder bind(Finder finder, LessonManageFragment target, Object source) {
    return new LessonManageFragment_ViewBinding<>(target, finder, source);
  }
}
