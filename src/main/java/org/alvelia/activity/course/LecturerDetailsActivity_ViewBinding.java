/*
 * Assigns a LecturerDetailsActivity's view fields from its view hierarchy and routes clicks on the
 * back view to the activity's onClick. unbind nulls every field, detaches that click listener and
 * may run only once.
 */
package org.alvelia.activity.course;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class LecturerDetailsActivity_ViewBinding<T extends LecturerDetailsActivity> implements Unbinder {
  protected T target;

  private View viewRvBack;

  public LecturerDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.vpViewpager = finder.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    target.tabSelect = finder.findRequiredViewAsType(source, R.id.tab_select, "field 'tabSelect'", TabLayout.class);
    // One lookup serves both the rv_back field and the click binding, so the description names
    // both for the error message.
    View view = finder.findRequiredView(source, R.id.rv_back, "field 'rv_back' and method 'onClick'");
    target.rv_back = finder.castView(view, R.id.rv_back, "field 'rv_back'", RelativeLayout.class);
    // Kept separately so unbind can detach the listener after the target's field has been nulled.
    viewRvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
    // handled, so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tv_title'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_lecturerName = finder.findRequiredViewAsType(source, R.id.tv_lecturerName, "field 'tv_lecturerName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpViewpager = null;
    target.tabSelect = null;
    target.rv_back = null;
    target.tv_title = null;
    target.imageview = null;
    target.tv_lecturerName = null;

    // Detaching the listener stops it from holding the activity after unbind.
    viewRvBack.setOnClickListener(null);
    viewRvBack = null;

    this.target = null;
  }
}
