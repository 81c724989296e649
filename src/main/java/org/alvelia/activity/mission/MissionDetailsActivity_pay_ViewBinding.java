/*
 * Binds the views of MissionDetailsActivity_pay to its fields and sends taps on btn_getmission,
 * release_again and tv_copy to its click method, then reverses this in unbind. All lookups run in
 * the constructor through finder against source. Views that get a listener are also kept privately
 * so unbind can detach them, including tv_copy, which has no field on target. unbind clears 20
 * target fields, removes the three listeners, then drops target, and throws if called again.
 */
package org.alvelia.activity.mission;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class MissionDetailsActivity_pay_ViewBinding<T extends MissionDetailsActivity_pay> implements Unbinder {
  /**
   * Nulled last in unbind; the guard there treats a null as bindings already cleared.
   */
  protected T target;

  private View btnGetmissionView;

  private View releaseAgainView;

  private View tvCopyView;

  public MissionDetailsActivity_pay_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the quoted field;
    // anything assigned before that stays on target and no Unbinder is returned.
    target.tv_task_id = finder.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tv_task_id'", TextView.class);
    target.tv_task_num = finder.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_unit_price = finder.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tv_unit_price'", TextView.class);
    target.tv_task_title = finder.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_step_1 = finder.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    target.tv_step_2 = finder.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
    target.tv_step_3 = finder.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tv_step_3'", TextView.class);
    target.rv_1 = finder.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.rv_2 = finder.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.rv_3 = finder.findRequiredViewAsType(source, R.id.rv_3, "field 'rv_3'", RecyclerView.class);
    target.rv_claim = finder.findRequiredViewAsType(source, R.id.rv_claim, "field 'rv_claim'", RecyclerView.class);
    target.tv_link = finder.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_ebc = finder.findRequiredViewAsType(source, R.id.tv_ebc, "field 'tv_ebc'", TextView.class);
    // btn_quxiao is only looked up and stored here; no listener is installed on it, so taps on it
    // are not routed to click by this binding.
    target.btn_quxiao = finder.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btn_quxiao'", Button.class);
    // Fetched once as View so the single object can be cast into the field and also carry the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_getmission, "field 'btn_getmission' and method 'click'");
    target.btn_getmission = finder.castView(view, R.id.btn_getmission, "field 'btn_getmission'", Button.class);
    btnGetmissionView = view;
    // Debouncing drops a second click that comes before the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same click method, so the passed view is what separates
        // the three sources.
        target.click(p0);
      }
    });
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.release_again, "field 'release_again' and method 'click'");
    // Cast to TextView, so target.release_again must be a TextView or a supertype of it.
    target.release_again = finder.castView(view, R.id.release_again, "field 'release_again'", TextView.class);
    releaseAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_task_remark = finder.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tv_task_remark'", TextView.class);
    target.tv_category_name = finder.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'click'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call, because the first call ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_task_id = null;
    target.tv_task_num = null;
    target.tv_unit_price = null;
    target.tv_task_title = null;
    target.tv_step_1 = null;
    target.tv_step_2 = null;
    target.tv_step_3 = null;
    target.rv_1 = null;
    target.rv_2 = null;
    target.rv_3 = null;
    target.rv_claim = null;
    target.tv_link = null;
    target.tv_ebc = null;
    target.btn_quxiao = null;
    target.btn_getmission = null;
    target.ll_bottom = null;
    target.release_again = null;
    target.ll_show = null;
    target.tv_task_remark = null;
    target.tv_category_name = null;

    // Listeners capture target, so each is removed through the private reference, since the target
    // fields are already null at this point.
    btnGetmissionView.setOnClickListener(null);
    btnGetmissionView = null;
    releaseAgainView.setOnClickListener(null);
    releaseAgainView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    this.target = null;
  }
}
