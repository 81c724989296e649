/*
 * Binds the form views of MissionEditActivity to its fields and sends taps on twelve image views
 * and on ll_submit to its Click method, then reverses this in unbind. The constructor looks up
 * each id in source through finder and stores the view on target. Each tappable view is also kept
 * in a private field and given a debouncing listener. unbind must run once, after construction: it
 * nulls thirty target fields, detaches thirteen listeners through the private references, then
 * drops target so that a second call throws.
 */
package org.alvelia.activity.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.MyGridView;

public class MissionEditActivity_ViewBinding<T extends MissionEditActivity> implements Unbinder {
  /**
   * Assigned first in the constructor and nulled last in unbind; the null is what marks bindings
   * as already cleared.
   */
  protected T target;

  /**
   * Each imageviewNView mirrors target.imageviewN and exists so unbind can still remove the
   * listener after it has cleared the target field.
   */
  private View imageview1View;

  private View imageview2View;

  private View imageview3View;

  private View imageview4View;

  private View imageview5View;

  private View imageview6View;

  private View imageview7View;

  private View imageview8View;

  private View imageview9View;

  private View imageview10View;

  private View imageview11View;

  private View imageview12View;

  /**
   * ll_submit has no field on target, so this is the only reference unbind has for removing its
   * listener.
   */
  private View llSubmitView;

  public MissionEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view's type does not
    // match, quoting the field in the message; views assigned before a failure stay on target and
    // no Unbinder is returned.
    target.tv_sum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_service = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // The lookup checks only that the found view is a MyGridView; the field on target must accept
    // that type.
    target.gv_mission_state = finder.findRequiredViewAsType(source, R.id.gv_mission_state, "field 'gv_mission_state'", MyGridView.class);
    target.ll_startime = finder.findRequiredViewAsType(source, R.id.ll_startime, "field 'll_startime'", LinearLayout.class);
    target.tv_startime = finder.findRequiredViewAsType(source, R.id.tv_startime, "field 'tv_startime'", TextView.class);
    target.ll_endtime = finder.findRequiredViewAsType(source, R.id.ll_endtime, "field 'll_endtime'", LinearLayout.class);
    target.tv_endtime = finder.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    // Fetched once as View, then cast for target.imageview1, and the same object gets the
    // listener, so the field and the listener refer to one widget.
    view = finder.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'Click'");
    target.imageview1 = finder.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
    imageview1View = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so one tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call Click with the tapped view, which is the only input that
        // tells them apart.
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2' and method 'Click'");
    target.imageview2 = finder.castView(view, R.id.imageview2, "field 'imageview2'", ImageView.class);
    imageview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'Click'");
    target.imageview3 = finder.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
    imageview3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview4, "field 'imageview4' and method 'Click'");
    target.imageview4 = finder.castView(view, R.id.imageview4, "field 'imageview4'", ImageView.class);
    imageview4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview5, "field 'imageview5' and method 'Click'");
    target.imageview5 = finder.castView(view, R.id.imageview5, "field 'imageview5'", ImageView.class);
    imageview5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview6, "field 'imageview6' and method 'Click'");
    target.imageview6 = finder.castView(view, R.id.imageview6, "field 'imageview6'", ImageView.class);
    imageview6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview7, "field 'imageview7' and method 'Click'");
    target.imageview7 = finder.castView(view, R.id.imageview7, "field 'imageview7'", ImageView.class);
    imageview7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview8, "field 'imageview8' and method 'Click'");
    target.imageview8 = finder.castView(view, R.id.imageview8, "field 'imageview8'", ImageView.class);
    imageview8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview9, "field 'imageview9' and method 'Click'");
    target.imageview9 = finder.castView(view, R.id.imageview9, "field 'imageview9'", ImageView.class);
    imageview9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview10, "field 'imageview10' and method 'Click'");
    target.imageview10 = finder.castView(view, R.id.imageview10, "field 'imageview10'", ImageView.class);
    imageview10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview11, "field 'imageview11' and method 'Click'");
    target.imageview11 = finder.castView(view, R.id.imageview11, "field 'imageview11'", ImageView.class);
    imageview11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview12, "field 'imageview12' and method 'Click'");
    target.imageview12 = finder.castView(view, R.id.imageview12, "field 'imageview12'", ImageView.class);
    imageview12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.et_task_title = finder.findRequiredViewAsType(source, R.id.et_task_title, "field 'et_task_title'", EditText.class);
    target.et_1 = finder.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = finder.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    target.et_3 = finder.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
    target.et_unit_price = finder.findRequiredViewAsType(source, R.id.et_unit_price, "field 'et_unit_price'", EditText.class);
    target.et_task_num = finder.findRequiredViewAsType(source, R.id.et_task_num, "field 'et_task_num'", EditText.class);
    // The field et_task_url is filled from the id ec_task_url; renaming either one means updating
    // both this lookup and its quoted name.
    target.et_task_url = finder.findRequiredViewAsType(source, R.id.ec_task_url, "field 'et_task_url'", EditText.class);
    target.ll_show1 = finder.findRequiredViewAsType(source, R.id.ll_show1, "field 'll_show1'", LinearLayout.class);
    target.ll_show2 = finder.findRequiredViewAsType(source, R.id.ll_show2, "field 'll_show2'", LinearLayout.class);
    // Fetched as EditText, so target.tv_task_remark must be an EditText or a supertype of it.
    target.tv_task_remark = finder.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tv_task_remark'", EditText.class);
    target.et_ebc = finder.findRequiredViewAsType(source, R.id.et_ebc, "field 'et_ebc'", EditText.class);
    // Only a listener is bound for ll_submit; the view is kept in llSubmitView rather than on
    // target.
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'Click'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared before the listeners are removed, which is why the listener views
    // are read from the private fields below.
    target.tv_sum = null;
    target.tv_service = null;
    target.gv_mission_state = null;
    target.ll_startime = null;
    target.tv_startime = null;
    target.ll_endtime = null;
    target.tv_endtime = null;
    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview3 = null;
    target.imageview4 = null;
    target.imageview5 = null;
    target.imageview6 = null;
    target.imageview7 = null;
    target.imageview8 = null;
    target.imageview9 = null;
    target.imageview10 = null;
    target.imageview11 = null;
    target.imageview12 = null;
    target.et_task_title = null;
    target.et_1 = null;
    target.et_2 = null;
    target.et_3 = null;
    target.et_unit_price = null;
    target.et_task_num = null;
    target.et_task_url = null;
    target.ll_show1 = null;
    target.ll_show2 = null;
    target.tv_task_remark = null;
    target.et_ebc = null;

    // Each anonymous listener holds target, so removing it keeps the views from holding the
    // activity; nulling the field then drops this binding's own reference.
    imageview1View.setOnClickListener(null);
    imageview1View = null;
    imageview2View.setOnClickListener(null);
    imageview2View = null;
    imageview3View.setOnClickListener(null);
    imageview3View = null;
    imageview4View.setOnClickListener(null);
    imageview4View = null;
    imageview5View.setOnClickListener(null);
    imageview5View = null;
    imageview6View.setOnClickListener(null);
    imageview6View = null;
    imageview7View.setOnClickListener(null);
    imageview7View = null;
    imageview8View.setOnClickListener(null);
    imageview8View = null;
    imageview9View.setOnClickListener(null);
    imageview9View = null;
    imageview10View.setOnClickListener(null);
    imageview10View = null;
    imageview11View.setOnClickListener(null);
    imageview11View = null;
    imageview12View.setOnClickListener(null);
    imageview12View = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;

    // Cleared last, after all listeners are gone; this null is what the guard at the top checks on
    // a repeat call.
    this.target = null;
  }
}
