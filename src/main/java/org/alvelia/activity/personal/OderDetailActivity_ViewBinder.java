/*
 * Butter Knife's binder for OderDetailActivity. bind builds an OderDetailActivity_ViewBinding,
 * whose constructor does all lookups and wiring, and returns it as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class OderDetailActivity_ViewBinder implements ViewBinder<OderDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final OderDetailActivity target, Object source) {
    return new OderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
