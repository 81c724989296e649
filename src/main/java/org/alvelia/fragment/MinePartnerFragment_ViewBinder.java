/*
 * Entry point ButterKnife calls through bind. It only creates a MinePartnerFragment_ViewBinding,
 * which performs the view lookups and handles unbinding.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePartnerFragment_ViewBinder implements ViewBinder<MinePartnerFragment> {
  @Override public Unbinder bind(Finder finder, MinePartnerFragment target, Object source) {
    return new MinePartnerFragment_ViewBinding<>(target, finder, source);
  }
}
