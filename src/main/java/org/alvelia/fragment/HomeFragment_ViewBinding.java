/*
 * Looks up HomeFragment's annotated views from a source through a Finder, fills its fields and
 * routes five click targets to its onClick. The constructor attaches a debouncing listener to each
 * clickable view and keeps that view in a field. unbind nulls the fragment's view fields, detaches
 * those listeners and clears the target, so it can run only once per binding.
 */
package org.alvelia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zhouwei.mzbanner.MZBannerView;

import org.alvelia.R;
import org.alvelia.widget.MyGridView;

/**
 * Holds the target until unbind; the five View fields exist so unbind can remove their click
 * listeners.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View catalogImgView;

  private View subjectView;

  private View morePublicView;

  private View freeCourseView;

  /**
   * Each findRequired call fails, naming the quoted field or method, when the id is absent or has
   * the wrong type, so every listed view must exist in the layout.
   */
  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMZBanner = finder.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    // The search image is both a field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = finder.findRequiredView(source, R.id.fragment_home_img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = finder.castView(view, R.id.fragment_home_img_search, "field 'mImgSearch'", ImageView.class);
    searchView = view;
    // The debouncing wrapper drops rapid repeat clicks before forwarding to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGvType = finder.findRequiredViewAsType(source, R.id.fragment_home_gv_type, "field 'mGvType'", MyGridView.class);
    target.mGvRecommend = finder.findRequiredViewAsType(source, R.id.fragment_home_gv_recommend, "field 'mGvRecommend'", MyGridView.class);
    target.mg_freeCourse = finder.findRequiredViewAsType(source, R.id.mg_freeCourse, "field 'mg_freeCourse'", MyGridView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_subject, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_home_layout_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.tv_catalogName = finder.findRequiredViewAsType(source, R.id.tv_catalogName, "field 'tv_catalogName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_catalogImg, "field 'iv_catalogImg' and method 'onClick'");
    target.iv_catalogImg = finder.castView(view, R.id.iv_catalogImg, "field 'iv_catalogImg'", ImageView.class);
    catalogImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_show = finder.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    // These three rows are click targets only and have no field in HomeFragment.
    view = finder.findRequiredView(source, R.id.ll_subject, "method 'onClick'");
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_public, "method 'onClick'");
    morePublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_freeCourse, "method 'onClick'");
    freeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMZBanner = null;
    target.mImgSearch = null;
    target.mGvType = null;
    target.mGvRecommend = null;
    target.mg_freeCourse = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tv_catalogName = null;
    target.iv_catalogImg = null;
    target.ll_show = null;

    // Listeners are removed so the views stop holding the fragment once unbound.
    searchView.setOnClickListener(null);
    searchView = null;
    catalogImgView.setOnClickListener(null);
    catalogImgView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    morePublicView.setOnClickListener(null);
    morePublicView = null;
    freeCourseView.setOnClickListener(null);
    freeCourseView = null;

    this.target = null;
  }
}
