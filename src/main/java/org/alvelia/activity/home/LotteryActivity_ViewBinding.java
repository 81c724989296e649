package org.alvelia.activity.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns LotteryActivity's bound view fields.
 */
public class LotteryActivity_ViewBinding<T extends LotteryActivity> implements Unbinder {
  protected T target;

  public LotteryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_wallet_block = finder.findRequiredViewAsType(source, R.id.tv_wallet_block, "field 'tv_wallet_block'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wallet_block = null;

    this.target = null;
  }
}
