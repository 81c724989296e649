/*
 * Connects ReviewTaskNOActivity to its views. Each bound field is assigned the view with the
 * matching id. The pass and reject buttons both forward clicks to the activity's onclick through a
 * debouncing listener. unbind reverses all of this and may run only once.
 */
package org.alvelia.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class ReviewTaskNOActivity_ViewBinding<T extends ReviewTaskNOActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Reject button, kept so unbind can remove its click listener.
   */
  private View view2131624388;

  /**
   * Pass button, kept for the same reason; the activity has no field for it.
   */
  private View view2131624389;

  public ReviewTaskNOActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so the layout must contain every one of them.
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tv_user = finder.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = finder.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_refuse_desc = finder.findRequiredViewAsType(source, R.id.tv_refuse_desc, "field 'tv_refuse_desc'", TextView.class);
    target.tv_appeal_desc = finder.findRequiredViewAsType(source, R.id.tv_appeal_desc, "field 'tv_appeal_desc'", TextView.class);
    // The reject button is both a field and a click source, so it is found once and then cast for
    // the field.
    view = finder.findRequiredView(source, R.id.btn_nopass, "field 'btn_nopass' and method 'onclick'");
    target.btn_nopass = finder.castView(view, R.id.btn_nopass, "field 'btn_nopass'", Button.class);
    view2131624388 = view;
    // The debouncing listener drops a quick repeat click, so one tap sends at most one review
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pass, "method 'onclick'");
    view2131624389 = view;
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
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView2 = null;
    target.tv_user = null;
    target.rv = null;
    target.rv2 = null;
    target.ll_show = null;
    target.tv_refuse_desc = null;
    target.tv_appeal_desc = null;
    target.btn_nopass = null;

    // Listeners are cleared so the buttons stop calling into the activity after unbind.
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624389.setOnClickListener(null);
    view2131624389 = null;

    this.target = null;
  }
}
