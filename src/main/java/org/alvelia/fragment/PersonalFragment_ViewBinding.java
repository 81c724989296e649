/*
 * Wires up the personal-center fragment. The constructor looks up each view it needs in source,
 * assigns the ones the fragment keeps to its fields, and attaches a debouncing click listener that
 * forwards each tapped view to target.onClick. Each clickable view is also held in a private field
 * so that unbind can remove its listener later. unbind must follow the constructor exactly once:
 * it nulls the fragment's fifteen fields, detaches all twenty-one listeners and drops target.
 */
package org.alvelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;
import org.alvelia.widget.MyGridView;

/**
 * ButterKnife binding that assigns PersonalFragment's bound view fields and routes clicks to onClick.
 */
public class PersonalFragment_ViewBinding<T extends PersonalFragment> implements Unbinder {
  /**
   * target is the fragment being bound; it stays set until unbind, which treats null here as the
   * sign of a second call.
   */
  protected T target;

  /**
   * Each view_* field keeps a clickable view only so that unbind can detach its listener. The
   * fragment gets no field for ll_collect or for the other views bound with only "method
   * 'onClick'".
   */
  private View view_ll_collect;

  private View view_imageview;

  private View view_set;

  private View view_ll_merchant;

  private View view_ll_earnings;

  private View view_ll_balance;

  private View view_ll_ebc;

  private View view_iv_vip;

  private View view_ll_mine_partner;

  private View view_ll_share;

  private View view_ll_order;

  private View view_ll_personal_certificate;

  private View view_iv_agency;

  private View view_ll_more_mission;

  private View view_ll_PersonalHistory;

  private View view_ll_PersonalLessont;

  private View view_tv_recharge;

  private View view_tv_withdrawa;

  private View view_tv_transaction;

  private View view_ll_official;

  private View view_iv_release_mission;

  /**
   * finder searches source for each id. Every lookup is required, so one id missing from the
   * layout stops binding with an exception before the later views are wired.
   */
  public PersonalFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable lookup, and its value is copied into a view_* field before
    // the next lookup overwrites it.
    View view;
    // The description string names both the field and the method, so a failure message says which
    // binding needed this id.
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge' and method 'onClick'");
    // castView checks that the found view is a TextView before the fragment's field receives it,
    // so a wrong view type in the layout fails here.
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    view_tv_recharge = view;
    // The same kind of listener goes on all twenty-one clickable views and each forwards to the
    // single onClick, so onClick has to tell them apart by p0, the tapped view, for example by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted
        // to the main thread has run. Its flag is shared, so a fast second tap on any of these
        // views is dropped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdrawa, "field 'tv_withdrawa' and method 'onClick'");
    target.tv_withdrawa = finder.castView(view, R.id.tv_withdrawa, "field 'tv_withdrawa'", TextView.class);
    view_tv_withdrawa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageview, tv_recharge and tv_withdrawa are the only three views that are both kept on the
    // fragment and clickable.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onClick'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    view_imageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view gets only a click listener and the fragment receives no reference to
    // it, so changing how one of them looks would need a new bound field.
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view_ll_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'onClick'");
    view_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_merchant, "method 'onClick'");
    view_ll_merchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_earnings, "method 'onClick'");
    view_ll_earnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    view_ll_balance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ebc, "method 'onClick'");
    view_ll_ebc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip, "method 'onClick'");
    view_iv_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine_partner, "method 'onClick'");
    view_ll_mine_partner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view_ll_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view_ll_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_certificate, "method 'onClick'");
    view_ll_personal_certificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agency, "method 'onClick'");
    view_iv_agency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_mission, "method 'onClick'");
    view_ll_more_mission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_PersonalHistory, "method 'onClick'");
    view_ll_PersonalHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_PersonalLessont, "method 'onClick'");
    view_ll_PersonalLessont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_transaction is bound for clicks only, unlike tv_recharge and tv_withdrawa above, so the
    // fragment holds no TextView for it.
    view = finder.findRequiredView(source, R.id.tv_transaction, "method 'onClick'");
    view_tv_transaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_official, "method 'onClick'");
    view_ll_official = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_release_mission, "method 'onClick'");
    view_iv_release_mission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining twelve views are display-only: they are assigned to the fragment without
    // listeners, after every clickable view has been wired.
    target.tv_total_income = finder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_yue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_ebcc = finder.findRequiredViewAsType(source, R.id.tv_ebcc, "field 'tv_ebcc'", TextView.class);
    target.tv_user_id = finder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.tv_level_name = finder.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_ore = finder.findRequiredViewAsType(source, R.id.tv_ore, "field 'tv_ore'", TextView.class);
    target.tv_vendibility = finder.findRequiredViewAsType(source, R.id.tv_vendibility, "field 'tv_vendibility'", TextView.class);
    target.tv_ebc = finder.findRequiredViewAsType(source, R.id.tv_ebc, "field 'tv_ebc'", TextView.class);
    // gv_mission_state has to be a MyGridView in the layout, because a plain GridView would fail
    // this typed lookup.
    target.gv_mission_state = finder.findRequiredViewAsType(source, R.id.gv_mission_state, "field 'gv_mission_state'", MyGridView.class);
    target.tv_credit_rules = finder.findRequiredViewAsType(source, R.id.tv_credit_rules, "field 'tv_credit_rules'", TextView.class);
    target.tv_liveness_dedails = finder.findRequiredViewAsType(source, R.id.tv_liveness_dedails, "field 'tv_liveness_dedails'", TextView.class);
    target.tv_liveness_rules = finder.findRequiredViewAsType(source, R.id.tv_liveness_rules, "field 'tv_liveness_rules'", TextView.class);
  }

  /**
   * unbind clears the fragment's fields first, then detaches and drops each listener, and releases
   * target last.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, the fragment must not touch them, or it will hit a
    // NullPointerException.
    target.tv_total_income = null;
    target.tv_yue = null;
    target.tv_ebcc = null;
    target.tv_recharge = null;
    target.tv_withdrawa = null;
    target.tv_user_id = null;
    target.tv_level_name = null;
    target.tv_ore = null;
    target.tv_vendibility = null;
    target.tv_ebc = null;
    target.imageview = null;
    target.gv_mission_state = null;
    target.tv_credit_rules = null;
    target.tv_liveness_dedails = null;
    target.tv_liveness_rules = null;

    // Removing each listener breaks its reference to target, so a view that outlives unbind no
    // longer forwards clicks to the fragment.
    view_ll_collect.setOnClickListener(null);
    view_ll_collect = null;
    view_imageview.setOnClickListener(null);
    view_imageview = null;
    view_set.setOnClickListener(null);
    view_set = null;
    view_ll_merchant.setOnClickListener(null);
    view_ll_merchant = null;
    view_ll_earnings.setOnClickListener(null);
    view_ll_earnings = null;
    view_ll_balance.setOnClickListener(null);
    view_ll_balance = null;
    view_ll_ebc.setOnClickListener(null);
    view_ll_ebc = null;
    view_iv_vip.setOnClickListener(null);
    view_iv_vip = null;
    view_ll_mine_partner.setOnClickListener(null);
    view_ll_mine_partner = null;
    view_ll_share.setOnClickListener(null);
    view_ll_share = null;
    view_ll_order.setOnClickListener(null);
    view_ll_order = null;
    view_ll_personal_certificate.setOnClickListener(null);
    view_ll_personal_certificate = null;
    view_iv_agency.setOnClickListener(null);
    view_iv_agency = null;
    view_ll_more_mission.setOnClickListener(null);
    view_ll_more_mission = null;
    view_ll_PersonalHistory.setOnClickListener(null);
    view_ll_PersonalHistory = null;
    view_ll_PersonalLessont.setOnClickListener(null);
    view_ll_PersonalLessont = null;
    view_tv_recharge.setOnClickListener(null);
    view_tv_recharge = null;
    view_tv_withdrawa.setOnClickListener(null);
    view_tv_withdrawa = null;
    view_tv_transaction.setOnClickListener(null);
    view_tv_transaction = null;
    view_ll_official.setOnClickListener(null);
    view_ll_official = null;
    view_iv_release_mission.setOnClickListener(null);
    view_iv_release_mission = null;

    // Clearing target last marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
