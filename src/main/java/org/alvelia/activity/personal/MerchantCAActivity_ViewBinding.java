package org.alvelia.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns MerchantCAActivity's bound view fields and routes clicks to onclick.
 */
public class MerchantCAActivity_ViewBinding<T extends MerchantCAActivity> implements Unbinder {
  protected T target;

  private View view_iv_back;

  private View view_ll_payn;

  private View view_ll_pays;

  private View view_tv_popularize;

  private View view_ll_release;

  private View view_LL_daishenh;

  private View view_LL_shenhtongg;

  private View view_LL_shenhshibai;

  public MerchantCAActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payn, "method 'onclick'");
    view_ll_payn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pays, "method 'onclick'");
    view_ll_pays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_popularize, "method 'onclick'");
    view_tv_popularize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_release, "method 'onclick'");
    view_ll_release = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_daishenh, "method 'onclick'");
    view_LL_daishenh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_shenhtongg, "method 'onclick'");
    view_LL_shenhtongg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.LL_shenhshibai, "method 'onclick'");
    view_LL_shenhshibai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview = null;
    target.tv_user_id = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_payn.setOnClickListener(null);
    view_ll_payn = null;
    view_ll_pays.setOnClickListener(null);
    view_ll_pays = null;
    view_tv_popularize.setOnClickListener(null);
    view_tv_popularize = null;
    view_ll_release.setOnClickListener(null);
    view_ll_release = null;
    view_LL_daishenh.setOnClickListener(null);
    view_LL_daishenh = null;
    view_LL_shenhtongg.setOnClickListener(null);
    view_LL_shenhtongg = null;
    view_LL_shenhshibai.setOnClickListener(null);
    view_LL_shenhshibai = null;

    this.target = null;
  }
}
