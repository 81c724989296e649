/*
 * Looks up WebLessonActivity's button, image and text views in source, assigns them to its fields,
 * and routes button clicks to onclick through a debouncing listener. btGoView keeps the button so
 * that unbind can remove that listener after nulling the fields; unbind works once and throws on a
 * second call.
 */
package org.alvelia.activity.lesson;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class WebLessonActivity_ViewBinding<T extends WebLessonActivity> implements Unbinder {
    protected T target;

    private View btGoView;

    /**
     * target is final so that the anonymous click listener can keep calling onclick on it.
     */
    public WebLessonActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.bt_go, "field 'bt_go' and method 'onclick'");
        target.bt_go = finder.castView(view, R.id.bt_go, "field 'bt_go'", Button.class);
        btGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mImgHead = finder.findRequiredViewAsType(source, R.id.activity_detail_player_img_head, "field 'mImgHead'", ImageView.class);
        target.tv_text1 = finder.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bt_go = null;
        target.mImgHead = null;
        target.tv_text1 = null;

        // Removing the listener also drops that listener's reference to target.
        btGoView.setOnClickListener(null);
        btGoView = null;

        this.target = null;
    }
}
