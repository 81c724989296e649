/*
 * Butter Knife entry point for CourseCatalogueFragment: bind returns a new
 * CourseCatalogueFragment_ViewBinding for the given target and view source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseCatalogueFragment_ViewBinder implements ViewBinder<CourseCatalogueFragment> {
  @Override
  public Unbinder bind(Finder finder, CourseCatalogueFragment target, Object source) {
    return new CourseCatalogueFragment_ViewBinding<>(target, finder, source);
  }
}
