/*
 * Butter Knife entry point for CategoryFragment2: bind returns a new CategoryFragment2_ViewBinding
 * for the given target and view source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CategoryFragment2_ViewBinder implements ViewBinder<CategoryFragment2> {
  @Override
  public Unbinder bind(Finder finder, CategoryFragment2 target, Object source) {
    return new CategoryFragment2_ViewBinding<>(target, finder, source);
  }
}
