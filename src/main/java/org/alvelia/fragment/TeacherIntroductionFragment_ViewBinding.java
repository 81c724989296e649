/*
 * Assigns the fragment's mWebContent field from the source view, failing if the id is missing, and
 * clears it again on unbind.
 */
package org.alvelia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.ProgressWebview;

public class TeacherIntroductionFragment_ViewBinding<T extends TeacherIntroductionFragment> implements Unbinder {
  protected T target;

  public TeacherIntroductionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebContent = finder.findRequiredViewAsType(source, R.id.activity_apply_detail_web_content, "field 'mWebContent'", ProgressWebview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebContent = null;

    this.target = null;
  }
}
