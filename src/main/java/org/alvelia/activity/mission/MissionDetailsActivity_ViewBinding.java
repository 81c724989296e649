/*
 * Binds MissionDetailsActivity's view fields and clicks, and later undoes that binding. The
 * constructor looks up each ID in the source through the Finder, casts the view to the field's
 * type and stores it, then routes taps on the claim button and copy label to target.click. It
 * keeps the two clickable views so unbind can detach their listeners. unbind nulls every bound
 * field and the target, and a second call throws.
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

public class MissionDetailsActivity_ViewBinding<T extends MissionDetailsActivity> implements Unbinder {

    /**
     * Set to null by unbind; unbind checks it to detect a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener.
     */
    private View btnGetmissionView;

    private View tvCopyView;

    /**
     * findRequiredViewAsType fails with an error naming the quoted field if the ID is absent or
     * the view is not of the given class, so the layout must contain all seventeen of these views.
     */
    public MissionDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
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
        target.btn_quxiao = finder.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btn_quxiao'", Button.class);
        target.tv_category_name = finder.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
        target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
        target.tv_task_remark = finder.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tv_task_remark'", TextView.class);
        View view;
        view = finder.findRequiredView(source, R.id.btn_getmission, "method 'click'");
        btnGetmissionView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
        // claim button does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // Same wiring for the copy label; both views share the one click method, which tells them
        // apart by ID.
        view = finder.findRequiredView(source, R.id.tv_copy, "method 'click'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target at its end.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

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
        target.tv_category_name = null;
        target.ll_show = null;
        target.tv_task_remark = null;

        // Listeners are removed because each anonymous listener holds the target, and the views
        // would otherwise keep the activity reachable.
        btnGetmissionView.setOnClickListener(null);
        btnGetmissionView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;

        this.target = null;
    }
}
