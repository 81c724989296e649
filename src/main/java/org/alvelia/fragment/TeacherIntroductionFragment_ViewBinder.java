/*
 * Creates a TeacherIntroductionFragment_ViewBinding for each bind call so ButterKnife can bind the
 * fragment's web view.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherIntroductionFragment_ViewBinder implements ViewBinder<TeacherIntroductionFragment> {
  @Override public Unbinder bind(Finder finder, TeacherIntroductionFragment target, Object source) {
    return new TeacherIntroductionFragment_ViewBinding<>(target, finder, source);
  }
}
