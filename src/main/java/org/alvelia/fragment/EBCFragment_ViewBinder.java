/*
 * Creates an EBCFragment_ViewBinding for a target and source and returns it as the Unbinder that
 * releases it.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EBCFragment_ViewBinder implements ViewBinder<EBCFragment> {
  @Override
  public Unbinder bind(Finder finder, EBCFragment target, Object source) {
    return new EBCFragment_ViewBinding<>(target, finder, source);
  }
}
