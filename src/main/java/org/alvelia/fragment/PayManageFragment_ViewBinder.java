/*
 * Butter Knife entry point that binds a PayManageFragment by creating a
 * PayManageFragment_ViewBinding for the given finder and source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayManageFragment_ViewBinder implements ViewBinder<PayManageFragment> {
  @Override
  public Unbinder bind(Finder finder, PayManageFragment target, Object source) {
    return new PayManageFragment_ViewBinding<>(target, finder, source);
  }
}
