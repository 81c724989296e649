package org.alvelia.activity.mission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

/**
 * ButterKnife binding that assigns AppealActivity's bound view fields and routes clicks to onclick.
 */
public class AppealActivity_ViewBinding<T extends AppealActivity> implements Unbinder {
  protected T target;

  private View view_imageview1;

  private View view_imageview2;

  private View view_imageview3;

  private View view_btn_sure;

  public AppealActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.imageview1, "field 'imageview1' and method 'onclick'");
    target.imageview1 = finder.castView(view, R.id.imageview1, "field 'imageview1'", ImageView.class);
    view_imageview1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview2, "field 'imageview2' and method 'onclick'");
    target.imageview2 = finder.castView(view, R.id.imageview2, "field 'imageview2'", ImageView.class);
    view_imageview2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageview3, "field 'imageview3' and method 'onclick'");
    target.imageview3 = finder.castView(view, R.id.imageview3, "field 'imageview3'", ImageView.class);
    view_imageview3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onclick'");
    view_btn_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_appeal_desc = finder.findRequiredViewAsType(source, R.id.et_appeal_desc, "field 'et_appeal_desc'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview3 = null;
    target.et_appeal_desc = null;

    view_imageview1.setOnClickListener(null);
    view_imageview1 = null;
    view_imageview2.setOnClickListener(null);
    view_imageview2 = null;
    view_imageview3.setOnClickListener(null);
    view_imageview3 = null;
    view_btn_sure.setOnClickListener(null);
    view_btn_sure = null;

    this.target = null;
  }
}
