/*
 * Wires SettingActivity's views for ButterKnife: the constructor sets the avatar and username
 * fields and routes clicks on the four setting rows to Click, and unbind reverses it. The view
 * fields are kept only so unbind can remove each listener and drop the reference; the binding
 * holds them until then. Every lookup is required, so the constructor fails if the inflated layout
 * lacks any of these ids.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class SettingActivity_ViewBinding<T extends org.alvelia.activity.personal.SettingActivity> implements Unbinder {
    protected T target;

    private View view2131624317;
    private View view2131624318;
    private View view2131624319;
    private View view2131624303;

    public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mImgHead = finder.findRequiredViewAsType(source, R.id.activity_personal_info_img_head, "field 'mImgHead'", ImageView.class);
        target.tv_username = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        view2131624317 = finder.findRequiredView(source, R.id.rv_pay_password, "method 'Click'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap does not run Click twice, for example opening two password
        // screens.
        view2131624317.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.Click(clickedView);
            }
        });
        view2131624318 = finder.findRequiredView(source, R.id.rv_login_password, "method 'Click'");
        view2131624318.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.Click(clickedView);
            }
        });
        view2131624319 = finder.findRequiredView(source, R.id.activity_personal_setting_btn_logout, "method 'Click'");
        view2131624319.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.Click(clickedView);
            }
        });
        view2131624303 = finder.findRequiredView(source, R.id.activity_personal_info_ry_head, "method 'Click'");
        view2131624303.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.Click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind is one-shot: the target is nulled at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgHead = null;
        target.tv_username = null;

        // Removing the listeners stops the views from calling Click on an activity that is being
        // torn down.
        view2131624317.setOnClickListener(null);
        view2131624317 = null;
        view2131624318.setOnClickListener(null);
        view2131624318 = null;
        view2131624319.setOnClickListener(null);
        view2131624319 = null;
        view2131624303.setOnClickListener(null);
        view2131624303 = null;

        this.target = null;
    }
}
