package org.alvelia.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.OriginalityFragmentTabHost;

/**
 * ButterKnife binding that assigns MainActivity's bound view fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTabHost = finder.findRequiredViewAsType(source, R.id.activity_main_tabhost, "field 'mTabHost'", OriginalityFragmentTabHost.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;

    this.target = null;
  }
}
