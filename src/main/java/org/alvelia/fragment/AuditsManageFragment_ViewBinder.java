/*
 * Gives ButterKnife a factory that builds an AuditsManageFragment_ViewBinding, which fills the
 * fragment's two bound views from the given source.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuditsManageFragment_ViewBinder implements ViewBinder<AuditsManageFragment> {
  @Override
  public Unbinder bind(Finder finder, AuditsManageFragment target, Object source) {
    return new AuditsManageFragment_ViewBinding<>(target, finder, source);
  }
}
