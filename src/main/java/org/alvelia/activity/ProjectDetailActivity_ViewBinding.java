/*
 * Looks up the title TextView, the ProgressWebview and the submit Button in source and stores them
 * in the activity's fields. Taps on the button are sent to goSubData. unbind nulls those fields,
 * detaches the click listener and clears target, and a second call throws IllegalStateException.
 */
package org.alvelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.ProgressWebview;

/**
 * <p>
 * Provides unbinding capabilities.
 */
public class ProjectDetailActivity_ViewBinding<T extends ProjectDetailActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; null after unbind marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * The button is kept so unbind can remove its click listener.
     */
    private View subView;

    public ProjectDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.activity_apply_detail_tv_title, "field 'mTvTitle'", TextView.class);
        target.mWebContent = finder.findRequiredViewAsType(source, R.id.activity_apply_detail_web_content, "field 'mWebContent'", ProgressWebview.class);
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both for the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.activity_apply_detail_btn_sub, "field 'mBtnSub' and method 'goSubData'");
        target.mBtnSub = finder.castView(view, R.id.activity_apply_detail_btn_sub, "field 'mBtnSub'", Button.class);
        subView = view;
        // The debouncing listener stops several taps in quick succession from each calling
        // goSubData.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSubData();
            }
        });
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mWebContent = null;
        target.mBtnSub = null;

        subView.setOnClickListener(null);
        subView = null;

        this.target = null;
    }
}
