/*
 * Fills the seven view fields of a SearchDialog from a source view and clears them again on
 * unbind. The constructor does all the lookups at once. unbind nulls each field and then its own
 * target, so it can run only once.
 */
package org.alvelia.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import org.alvelia.R;

public class SearchDialog_ViewBinding<T extends SearchDialog> implements Unbinder {
  protected T target;

  public SearchDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or has the wrong view type, so
    // layout changes surface here instead of as later null fields.
    target.mImgBack = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_auto_img_back, "field 'mImgBack'", ImageView.class);
    target.mSearchEdt = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_auto_edit, "field 'mSearchEdt'", EditText.class);
    target.mTvCancle = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_auto_tv_cancel, "field 'mTvCancle'", TextView.class);
    target.mLyClearHis = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_ly_clear_history, "field 'mLyClearHis'", LinearLayout.class);
    target.mLsv = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_auto_listview, "field 'mLsv'", ListView.class);
    target.mLySearchContent = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_ly_content, "field 'mLySearchContent'", LinearLayout.class);
    target.mRevResultData = finder.findRequiredViewAsType(source, R.id.popwindow_layout_search_course_list_data, "field 'mRevResultData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgBack = null;
    target.mSearchEdt = null;
    target.mTvCancle = null;
    target.mLyClearHis = null;
    target.mLsv = null;
    target.mLySearchContent = null;
    target.mRevResultData = null;

    // Dropping the target keeps the binding from holding the dialog once its views are released.
    this.target = null;
  }
}
