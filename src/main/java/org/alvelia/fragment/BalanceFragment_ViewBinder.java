/*
 * Hands ButterKnife a BalanceFragment_ViewBinding for each bind call; that object assigns the
 * fragment's views and later clears them.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceFragment_ViewBinder implements ViewBinder<BalanceFragment> {
  @Override public Unbinder bind(Finder finder, BalanceFragment target, Object source) {
    return new BalanceFragment_ViewBinding<>(target, finder, source);
  }
}
