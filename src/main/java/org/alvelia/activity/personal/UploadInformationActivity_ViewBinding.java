/*
 * Binds UploadInformationActivity's views and click handlers. The constructor looks up each
 * required view in source, fills the typed fields, and sends clicks on the three image slots and
 * the submit button to onclick through DebouncingOnClickListener. unbind reverses this by clearing
 * the fields and detaching the listeners, and it may run only once.
 */
package org.alvelia.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class UploadInformationActivity_ViewBinding<T extends UploadInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in a field here so that unbind can detach its listener.
   */
  private View view2131624114;

  private View view2131624115;

  private View view2131624116;

  /**
   * The submit button is not assigned to any target field, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131624279;

  public UploadInformationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if source lacks the id or the view has the wrong type. The quoted
    // text names the field in that error.
    target.rv_claim = finder.findRequiredViewAsType(source, R.id.rv_claim, "field 'rv_claim'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'onclick'");
    target.imageview1 = finder.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
    view2131624114 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a slot
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2' and method 'onclick'");
    target.imageview2 = finder.castView(view, R.id.imageview2, "field 'imageview2'", ImageView.class);
    view2131624115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'onclick'");
    target.imageview3 = finder.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
    view2131624116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_reply_desc = finder.findRequiredViewAsType(source, R.id.et_reply_desc, "field 'et_reply_desc'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_getmission, "method 'onclick'");
    view2131624279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_claim = null;
    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview3 = null;
    target.et_reply_desc = null;

    // Removing the listeners stops these views from holding the binding and, through it, the
    // activity.
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624115.setOnClickListener(null);
    view2131624115 = null;
    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624279.setOnClickListener(null);
    view2131624279 = null;

    this.target = null;
  }
}
