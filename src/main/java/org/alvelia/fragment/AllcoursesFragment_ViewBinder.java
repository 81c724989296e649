/*
 * Gives ButterKnife a factory that builds an AllcoursesFragment_ViewBinding, which fills the
 * fragment's two bound views from the given source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllcoursesFragment_ViewBinder implements ViewBinder<AllcoursesFragment> {
  @Override
  public Unbinder bind(Finder finder, AllcoursesFragment target, Object source) {
    return new AllcoursesFragment_ViewBinding<>(target, finder, source);
  }
}
