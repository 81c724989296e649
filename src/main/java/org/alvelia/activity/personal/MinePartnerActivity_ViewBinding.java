package org.alvelia.activity.personal;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns MinePartnerActivity's bound view fields.
 */
public class MinePartnerActivity_ViewBinding<T extends MinePartnerActivity> implements Unbinder {
  protected T target;

  public MinePartnerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mContentVp = finder.findRequiredViewAsType(source, R.id.activity_base_viewpager_vp_content, "field 'mContentVp'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentVp = null;

    this.target = null;
  }
}
