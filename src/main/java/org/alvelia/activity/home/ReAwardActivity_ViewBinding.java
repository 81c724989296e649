/*
 * Binds ReAwardActivity's seven buttons and sends every click on them to the activity's onlick
 * through debouncing listeners. For each button the constructor finds the view once, casts it to
 * Button for the field, keeps it in a private field and attaches the listener. unbind undoes this
 * once: it nulls the button fields, removes each listener, drops each kept view and then clears
 * target, so a second call throws IllegalStateException.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class ReAwardActivity_ViewBinding<T extends ReAwardActivity> implements Unbinder {
  protected T target;

  /**
   * There is one kept view per button, in the constructor's order from bt_system to bt_wechat.
   * unbind uses them to detach listeners after the activity's own fields have been nulled.
   */
  private View view2131624126;
  private View view2131624127;
  private View view2131624128;
  private View view2131624129;
  private View view2131624130;
  private View view2131624131;
  private View view2131624133;

  public ReAwardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This single local is reused for each button, so each kept field must be assigned before the
    // next lookup overwrites it.
    View view;
    // The description names both the field and the click method that depend on this view, and it
    // appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.bt_system, "field 'bt_system' and method 'onlick'");
    // castView checks the found view against Button, so a layout giving bt_system another view
    // type fails here during binding rather than at first use.
    target.bt_system = finder.castView(view, R.id.bt_system, "field 'bt_system'", Button.class);
    view2131624126 = view;
    // Each listener implements doClick rather than onClick, and the ButterKnife base class filters
    // rapid repeated taps before calling it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so the listener keeps
        // reaching the activity after unbind clears the field; only removing the listener in
        // unbind stops that.
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_vip, "field 'bt_vip' and method 'onlick'");
    target.bt_vip = finder.castView(view, R.id.bt_vip, "field 'bt_vip'", Button.class);
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_agent, "field 'bt_agent' and method 'onlick'");
    target.bt_agent = finder.castView(view, R.id.bt_agent, "field 'bt_agent'", Button.class);
    view2131624128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_task, "field 'bt_task' and method 'onlick'");
    target.bt_task = finder.castView(view, R.id.bt_task, "field 'bt_task'", Button.class);
    view2131624129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_personal, "field 'bt_personal' and method 'onlick'");
    target.bt_personal = finder.castView(view, R.id.bt_personal, "field 'bt_personal'", Button.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_invitation, "field 'bt_invitation' and method 'onlick'");
    target.bt_invitation = finder.castView(view, R.id.bt_invitation, "field 'bt_invitation'", Button.class);
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_wechat, "field 'bt_wechat' and method 'onlick'");
    target.bt_wechat = finder.castView(view, R.id.bt_wechat, "field 'bt_wechat'", Button.class);
    view2131624133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind ends by setting target to null, which is what makes a second call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_system = null;
    target.bt_vip = null;
    target.bt_agent = null;
    target.bt_task = null;
    target.bt_personal = null;
    target.bt_invitation = null;
    target.bt_wechat = null;

    // The kept views still reference the buttons even though the activity's fields are now null,
    // which is why listeners are removed through them.
    view2131624126.setOnClickListener(null);
    view2131624126 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
    view2131624129.setOnClickListener(null);
    view2131624129 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624133.setOnClickListener(null);
    view2131624133 = null;

    this.target = null;
  }
}
