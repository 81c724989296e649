/*
 * Hands ButterKnife a binding for a DetailMoreTypeActivity. The new binding does all view lookups
 * in its constructor and is returned as the Unbinder that later releases them.
 */
package org.alvelia.video.gsy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Used by ButterKnife to bind DetailMoreTypeActivity's views.
 */
public final class DetailMoreTypeActivity_ViewBinder implements ViewBinder<DetailMoreTypeActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailMoreTypeActivity target, Object source) {
    return new DetailMoreTypeActivity_ViewBinding<>(target, finder, source);
  }
}
