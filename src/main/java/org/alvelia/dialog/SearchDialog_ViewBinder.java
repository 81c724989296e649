/*
 * Binds SearchDialog by creating a SearchDialog_ViewBinding for the given source and returning it
 * as the unbinder.
 */
package org.alvelia.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchDialog_ViewBinder implements ViewBinder<SearchDialog> {
  @Override
  public Unbinder bind(Finder finder, SearchDialog target, Object source) {
    return new SearchDialog_ViewBinding<>(target, finder, source);
  }
}
