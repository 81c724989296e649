/*
 * Fills TipsDetailActivity's three text views, image view and WebView from the given source, and
 * sets all five back to null on unbind.
 */
package org.alvelia.activity.home;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

public class TipsDetailActivity_ViewBinding<T extends TipsDetailActivity> implements Unbinder {
  protected T target;

  public TipsDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type; the quoted field name
    // is used in that error message.
    target.tv_news_content = finder.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", TextView.class);
    target.tv_news_title = finder.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_add_time = finder.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.iv_news_img = finder.findRequiredViewAsType(source, R.id.iv_news_img, "field 'iv_news_img'", ImageView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_news_content = null;
    target.tv_news_title = null;
    target.tv_add_time = null;
    target.iv_news_img = null;
    target.webview = null;

    // Dropping the target last means a later unbind is detected by the check above.
    this.target = null;
  }
}
