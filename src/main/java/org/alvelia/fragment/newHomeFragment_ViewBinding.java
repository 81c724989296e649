/*
 * Wires newHomeFragment's views when constructed. It looks up each view by id in source, casts and
 * stores the ones the fragment keeps as fields, and gives six views a debouncing listener that
 * forwards every tap to the fragment's single onClick. The six clickable views are also kept in
 * this object's own fields so that unbind can later detach their listeners. unbind nulls the
 * fragment's view fields and then this object's target, so a second call fails.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zhouwei.mzbanner.MZBannerView;

import org.alvelia.R;
import org.alvelia.view.LooperTextView;
import org.alvelia.widget.MyGridView;
import org.alvelia.widget.MyListView;

/**
 * ButterKnife binding that assigns newHomeFragment's bound view fields and routes clicks to onClick.
 */
public class newHomeFragment_ViewBinding<T extends newHomeFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  protected T target;

  private View view_ll_misson;

  private View view_ll_class;

  private View view_ll_award;

  private View view_ll_tips;

  private View view_looperTextView;

  private View view_iv_learner;

  public newHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, so every bound view must exist in
    // the layout; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.looperTextView, "field 'looperTextView' and method 'onClick'");
    target.looperTextView = finder.castView(view, R.id.looperTextView, "field 'looperTextView'", LooperTextView.class);
    // looperTextView is both a field and a click target, so the raw view is also kept here for
    // unbind to clear its listener.
    view_looperTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_misson, "method 'onClick'");
    view_ll_misson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_class, "method 'onClick'");
    view_ll_class = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_award, "method 'onClick'");
    view_ll_award = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tips, "method 'onClick'");
    view_ll_tips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_learner, "method 'onClick'");
    view_iv_learner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned and get no listener, so unbind just nulls them on the
    // fragment.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_home_layout_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mGvType = finder.findRequiredViewAsType(source, R.id.fragment_home_gv_type, "field 'mGvType'", MyGridView.class);
    target.mGvRecommend = finder.findRequiredViewAsType(source, R.id.fragment_home_gv_recommend, "field 'mGvRecommend'", MyGridView.class);
    target.mGvPublic = finder.findRequiredViewAsType(source, R.id.fragment_home_gv_public, "field 'mGvPublic'", MyListView.class);
    target.mMZBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_misson, "field 'recyclerView'", RecyclerView.class);
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mGvType = null;
    target.mGvRecommend = null;
    target.mGvPublic = null;
    target.looperTextView = null;
    target.mMZBanner = null;
    target.recyclerView = null;
    target.ll_show = null;

    // Each anonymous listener captures target, so the listeners are removed before the references
    // are dropped; afterwards these views no longer point at the fragment.
    view_ll_misson.setOnClickListener(null);
    view_ll_misson = null;
    view_ll_class.setOnClickListener(null);
    view_ll_class = null;
    view_ll_award.setOnClickListener(null);
    view_ll_award = null;
    view_ll_tips.setOnClickListener(null);
    view_ll_tips = null;
    view_looperTextView.setOnClickListener(null);
    view_looperTextView = null;
    view_iv_learner.setOnClickListener(null);
    view_iv_learner = null;

    // Cleared last so the check at the top rejects any further unbind.
    this.target = null;
  }
}
