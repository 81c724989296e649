/*
 * Sets PunchRuleActivity's two text-view fields from views that must be present in the source, and
 * unbind nulls them again. unbind works once: after it clears the target, a further call throws
 * IllegalStateException.
 */
package org.alvelia.activity.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

public class PunchRuleActivity_ViewBinding<T extends PunchRuleActivity> implements Unbinder {
  protected T target;

  public PunchRuleActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textView1 = finder.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView1 = null;
    target.textView2 = null;

    this.target = null;
  }
}
