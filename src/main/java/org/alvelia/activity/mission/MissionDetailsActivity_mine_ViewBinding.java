/*
 * Connects the views of MissionDetailsActivity_mine to its fields and sends taps on
 * btn_getmission, btn_quxiao and tv_copy to its click method, then undoes both in unbind. The
 * constructor resolves each id in source through finder and writes the view into a field of
 * target. Each clickable view is also kept in a private field and given a debouncing listener.
 * unbind must run once, after construction: it nulls the 19 target fields, detaches the three
 * listeners through the private references, then drops target.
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

public class MissionDetailsActivity_mine_ViewBinding<T extends MissionDetailsActivity_mine> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; a null here is how unbind detects a second
   * call.
   */
  protected T target;

  private View btnGetmissionView;

  private View btnQuxiaoView;

  /**
   * tv_copy has no field on target, so this reference is the only way unbind can reach the view to
   * remove its listener.
   */
  private View tvCopyView;

  public MissionDetailsActivity_mine_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type,
    // quoting the given text in the message; views assigned before a failing lookup stay on target
    // and no Unbinder is returned.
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
    // Fetched once as a plain View so the same object is both cast into target.btn_getmission and
    // given the listener.
    view = finder.findRequiredView(source, R.id.btn_getmission, "field 'btn_getmission' and method 'click'");
    target.btn_getmission = finder.castView(view, R.id.btn_getmission, "field 'btn_getmission'", Button.class);
    btnGetmissionView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and the view passed in is the only thing that
        // tells the three sources apart.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btn_quxiao' and method 'click'");
    target.btn_quxiao = finder.castView(view, R.id.btn_quxiao, "field 'btn_quxiao'", Button.class);
    btnQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_category_name = finder.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.mTmbCode = finder.findRequiredViewAsType(source, R.id.fragment_register_tmb_code, "field 'mTmbCode'", TextView.class);
    target.tv_task_remark = finder.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tv_task_remark'", TextView.class);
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
    // Because this.target is nulled at the end of a successful unbind, a second call fails here
    // instead of touching cleared fields.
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
    target.btn_getmission = null;
    target.btn_quxiao = null;
    target.ll_show = null;
    target.tv_category_name = null;
    target.mTmbCode = null;
    target.tv_task_remark = null;

    // Each anonymous listener holds target, so removing it keeps the views from holding the
    // activity; the private references are used because the target fields were already cleared
    // above.
    btnGetmissionView.setOnClickListener(null);
    btnGetmissionView = null;
    btnQuxiaoView.setOnClickListener(null);
    btnQuxiaoView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;

    this.target = null;
  }
}
