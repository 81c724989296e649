package org.alvelia.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns OfficialActivity's bound view fields and routes clicks to onclick.
 */
public class OfficialActivity_ViewBinding<T extends OfficialActivity> implements Unbinder {
  protected T target;

  private View view_textView2;

  private View view_textView1;

  public OfficialActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1' and method 'onclick'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'", TextView.class);
    view_textView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onclick'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    view_textView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView1 = null;
    target.textView2 = null;

    view_textView2.setOnClickListener(null);
    view_textView2 = null;
    view_textView1.setOnClickListener(null);
    view_textView1 = null;

    this.target = null;
  }
}
