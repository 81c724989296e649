/*
 * Finds each view PunchActivity binds and stores it in the matching field. Taps on the rule link
 * and the punch button are routed to the activity's onclick. unbind reverses all of this.
 */
package org.alvelia.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class PunchActivity_ViewBinding<T extends PunchActivity> implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept separately so unbind can still remove the listener after the target's field is nulled.
     */
    private View tvRuleView;

    private View btnPunchView;

    public PunchActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the description text names the
        // field and method in the error message.
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule' and method 'onclick'");
        target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'", TextView.class);
        tvRuleView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_total_money = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.tv_today_money = finder.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", TextView.class);
        target.tv_total_public = finder.findRequiredViewAsType(source, R.id.tv_total_public, "field 'tv_total_public'", TextView.class);
        target.tv_totalCount = finder.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tv_totalCount'", TextView.class);
        target.tv_rate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_punch, "field 'btn_punch' and method 'onclick'");
        target.btn_punch = finder.castView(view, R.id.btn_punch, "field 'btn_punch'", Button.class);
        btnPunchView = view;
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
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_rule = null;
        target.tv_total_money = null;
        target.tv_today_money = null;
        target.tv_total_public = null;
        target.tv_totalCount = null;
        target.tv_rate = null;
        target.btn_punch = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        btnPunchView.setOnClickListener(null);
        btnPunchView = null;

        this.target = null;
    }
}
