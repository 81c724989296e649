/*
 * Implements ButterKnife's ViewBinder for newHomeFragment by passing target, finder and source to
 * a new newHomeFragment_ViewBinding, which it returns as the Unbinder.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class newHomeFragment_ViewBinder implements ViewBinder<newHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, newHomeFragment target, Object source) {
    return new newHomeFragment_ViewBinding<>(target, finder, source);
  }
}
