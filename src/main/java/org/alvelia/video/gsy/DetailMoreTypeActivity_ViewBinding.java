/*
 * Looks up every view DetailMoreTypeActivity needs in source, casts each to its declared type and
 * stores it in the activity's fields, and wires the class_collect and bt_buy clicks to onclick.
 * All binding happens in the constructor, so the fields are usable as soon as it returns. unbind
 * undoes all of it and may be called only once, after which the binding is spent.
 */
package org.alvelia.video.gsy;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.bgaindicator.BGAFixedIndicator;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns DetailMoreTypeActivity's bound view fields and routes clicks to onclick.
 */
public class DetailMoreTypeActivity_ViewBinding<T extends DetailMoreTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener even though the activity field is cleared
   * first.
   */
  private View view_class_collect;

  private View view_bt_buy;

  public DetailMoreTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is absent from source; a
    // missing required view fails the whole binding.
    view = finder.findRequiredView(source, R.id.class_collect, "field 'class_collect' and method 'onclick'");
    target.class_collect = finder.castView(view, R.id.class_collect, "field 'class_collect'", ImageView.class);
    view_class_collect = view;
    // Debounced listener: a click arriving while another debounced click is still pending is
    // dropped, so a double tap calls onclick once. Both buttons share onclick, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_buy, "field 'bt_buy' and method 'onclick'");
    target.bt_buy = finder.castView(view, R.id.bt_buy, "field 'bt_buy'", Button.class);
    view_bt_buy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each remaining view is found and cast in one step; a missing view or a wrong type fails with
    // the field name in the message.
    target.activityDetailPlayer = finder.findRequiredViewAsType(source, R.id.activity_detail_player, "field 'activityDetailPlayer'", RelativeLayout.class);
    target.activityDetailPlayerRyHead = finder.findRequiredViewAsType(source, R.id.activity_detail_player_ry_head, "field 'activityDetailPlayerRyHead'", RelativeLayout.class);
    target.activityDetailPlayerRyTop = finder.findRequiredViewAsType(source, R.id.activity_detail_player_ry_top, "field 'activityDetailPlayerRyTop'", RelativeLayout.class);
    // The field is typed SampleVideo, so the layout's detail_player must be that class.
    target.detailPlayer = finder.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", SampleVideo.class);
    target.mImgBgBack = finder.findRequiredViewAsType(source, R.id.activity_detail_player_bg_back, "field 'mImgBgBack'", ImageView.class);
    target.mBtnApply = finder.findRequiredViewAsType(source, R.id.activity_detail_player_btn_apply, "field 'mBtnApply'", Button.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.activity_detail_player_tv_name, "field 'mTvName'", TextView.class);
    target.mTvCourse = finder.findRequiredViewAsType(source, R.id.activity_detail_player_tv_course, "field 'mTvCourse'", TextView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.detail_player_vp_indicator, "field 'mIndicator'", BGAFixedIndicator.class);
    target.mVPager = finder.findRequiredViewAsType(source, R.id.detail_player_viewpager_content, "field 'mVPager'", ViewPager.class);
    target.mRyBg = finder.findRequiredViewAsType(source, R.id.activity_detail_player_ry_bg, "field 'mRyBg'", RelativeLayout.class);
    target.mImgHead = finder.findRequiredViewAsType(source, R.id.activity_detail_player_img_head, "field 'mImgHead'", ImageView.class);
    target.postDetailNestedScroll = finder.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'postDetailNestedScroll'", NestedScrollView.class);
    target.mTvCourseName = finder.findRequiredViewAsType(source, R.id.activity_detail_player_course_tv_name, "field 'mTvCourseName'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.activityDetailPlayer = null;
    target.activityDetailPlayerRyHead = null;
    target.activityDetailPlayerRyTop = null;
    target.detailPlayer = null;
    target.mImgBgBack = null;
    target.mBtnApply = null;
    target.mTvName = null;
    target.mTvCourse = null;
    target.mIndicator = null;
    target.mVPager = null;
    target.mRyBg = null;
    target.mImgHead = null;
    target.class_collect = null;
    target.bt_buy = null;
    target.postDetailNestedScroll = null;
    target.mTvCourseName = null;

    // Listeners are removed from the saved views; otherwise they would keep referencing the
    // activity through target.
    view_class_collect.setOnClickListener(null);
    view_class_collect = null;
    view_bt_buy.setOnClickListener(null);
    view_bt_buy = null;

    // Marks the binding as used.
    this.target = null;
  }
}
