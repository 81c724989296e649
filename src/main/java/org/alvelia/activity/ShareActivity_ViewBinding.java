/*
 * Finds the five views of the share layout in source and stores them in the activity's fields. A
 * tap on tv_copy is passed to onclick along with the tapped view, and onclick switches on that
 * view's id. unbind nulls all five fields, removes the click listener and clears target, and
 * calling it twice throws IllegalStateException.
 */
package org.alvelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * <p>
 * Provides unbinding capabilities.
 */
public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
    /**
     * Null after unbind; the check on it turns a second unbind into an exception instead of a
     * silent repeat.
     */
    protected T target;

    /**
     * The copy view is kept so unbind can detach its listener.
     */
    private View copyView;

    public ShareActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.invite_code = finder.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
        // One lookup feeds both the field and the click listener, so the description names both
        // for the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onclick'");
        target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because onclick chooses its action by the view's
                // id.
                target.onclick(p0);
            }
        });
        target.iv_code = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageview = null;
        target.tv_user_id = null;
        target.invite_code = null;
        target.tv_copy = null;
        target.iv_code = null;

        copyView.setOnClickListener(null);
        copyView = null;

        this.target = null;
    }
}
