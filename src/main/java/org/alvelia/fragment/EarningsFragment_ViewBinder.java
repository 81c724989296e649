/*
 * Creates the view binding that attaches EarningsFragment's views and click handler, and returns
 * the Unbinder that releases them.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningsFragment_ViewBinder implements ViewBinder<EarningsFragment> {
  @Override public Unbinder bind(Finder finder, EarningsFragment target, Object source) {
    return new EarningsFragment_ViewBinding<>(target, finder, source);
  }
}
