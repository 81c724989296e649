/*
 * Finds MessageDetailActivity's title, web view and date views in the source and stores them in
 * its fields, failing if any of them is missing. unbind sets those fields to null and throws if it
 * is run twice on the same binding.
 */
package org.alvelia.activity.personal;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.ProgressWebview;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  public MessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.activity_message_detail_tv_title, "field 'mTvTitle'", TextView.class);
    target.mWeb = finder.findRequiredViewAsType(source, R.id.activity_message_detail_web_content, "field 'mWeb'", ProgressWebview.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.activity_message_detail_tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mWeb = null;
    target.mTvDate = null;

    this.target = null;
  }
}
