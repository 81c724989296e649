/*
 * Connects a MissionFragment to its layout. The constructor looks up four required views by id,
 * stores them in the fragment's fields, and attaches click listeners to the search and clear
 * buttons; both listeners call the fragment's click method. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package org.alvelia.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class MissionFragment_ViewBinding<T extends MissionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the tv_sousuo view; the next field does the
   * same for et_sousuo_clear.
   */
  private View view2131624211;

  private View view2131624210;

  public MissionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.et_sousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'et_sousuo'", EditText.class);
    target.mContentVp = finder.findRequiredViewAsType(source, R.id.activity_base_viewpager_vp_content, "field 'mContentVp'", ViewPager.class);
    target.mHorScroll = finder.findRequiredViewAsType(source, R.id.activity_radio_title_filter_widge_title_hscvCategory, "field 'mHorScroll'", HorizontalScrollView.class);
    target.mRagTag = finder.findRequiredViewAsType(source, R.id.activity_radio_title_filter_widge_title_ragTag, "field 'mRagTag'", RadioGroup.class);
    view2131624211 = finder.findRequiredView(source, R.id.tv_sousuo, "method 'click'");
    // DebouncingOnClickListener drops repeat clicks that arrive too soon after a handled one.
    view2131624211.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view2131624210 = finder.findRequiredView(source, R.id.et_sousuo_clear, "method 'click'");
    view2131624210.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_sousuo = null;
    target.mContentVp = null;
    target.mHorScroll = null;
    target.mRagTag = null;

    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;

    this.target = null;
  }
}
