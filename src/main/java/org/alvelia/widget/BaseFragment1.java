/*
 * Base fragment that reads the "num" argument (default 1) and leaves view creation to the
 * subclass's setupView. It keeps a single loading dialog, created lazily by the showWaitDialog
 * overloads, which also set its cancelability and raise the isLoading flag. dismissWaitDialog
 * closes the dialog and drops it, so the next show call builds a fresh one with its own text.
 */
package org.alvelia.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.alvelia.dialog.WaitDialog;

public abstract class BaseFragment1 extends Fragment {

  /**
   * Value of the "num" argument, or 1 when the fragment has no arguments.
   */
  int mNum;
  private Dialog mWaitDialog;
  protected boolean isLoading = false;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    if (getArguments() != null) {
      mNum = getArguments().getInt("num");
    } else {
      mNum = 1;
    }

    return setupView(inflater, container);
  }

  protected abstract View setupView(LayoutInflater inflater, @Nullable ViewGroup container);

  protected void showWaitDialog(String info) {
    isLoading = true;
    if (getActivity() != null) {
      // An existing dialog is reused, so a new info text has no effect until dismissWaitDialog has
      // cleared the reference.
      if (mWaitDialog == null) {
        mWaitDialog = WaitDialog.createLoadingDialog(getActivity(), info);
      }
      if (mWaitDialog.isShowing()) {
      }
      mWaitDialog.setCancelable(true);
    }
  }

  protected void showWaitDialog(boolean isCancelable) {
    isLoading = true;
    if (getActivity() != null) {
      if (mWaitDialog == null) {
        mWaitDialog = WaitDialog.createLoadingDialog(getActivity(), "加载中...");
      }
      if (mWaitDialog.isShowing()) {
      }
      mWaitDialog.setCancelable(isCancelable);
    }
  }

  protected void showWaitDialog(String info, boolean isCancelable) {
    isLoading = true;
    if (getActivity() != null) {
      if (mWaitDialog == null) {
        mWaitDialog = WaitDialog.createLoadingDialog(getActivity(), info);
      }
      if (mWaitDialog.isShowing()) {
      }
      mWaitDialog.setCancelable(isCancelable);
    }
  }

  protected void showWaitDialog() {
    // Delegates with empty text, and that overload always makes the dialog cancelable.
    showWaitDialog("");
  }

  protected void dismissWaitDialog() {
    isLoading = false;
    // Without an activity only the flag is cleared, and the dialog reference is kept for the next
    // call.
    if (getActivity() != null && mWaitDialog != null) {
      WaitDialog.closeDialog(mWaitDialog);
      mWaitDialog = null;
    }
  }
}
