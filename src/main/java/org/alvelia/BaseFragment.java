/*
 * Base fragment that keeps a loading flag and at most one wait dialog, which WaitDialog creates
 * when a show method runs and dismissWaitDialog releases. Each show overload sets isLoading first
 * and builds the dialog only if the fragment is attached to an activity. Dismissing clears the
 * flag and drops the reference, so the next show builds a new dialog.
 */
package org.alvelia;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.alvelia.dialog.WaitDialog;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {
	/**
	 * 是否在加载
	 */
	protected boolean isLoading = false;
	private Dialog mWaitDialog;
	int mNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Null arguments give 1, but a bundle without "num" gives 0, which is getInt's default.
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
	}

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog(String $info) {
		isLoading = true;
		if (getActivity() != null) {
			// An existing dialog is reused as it is, so a new $info text only takes effect after
			// dismissWaitDialog has set the field back to null.
			if (mWaitDialog == null) {
				mWaitDialog = WaitDialog.createLoadingDialog(getActivity(), $info);
			}
			if (mWaitDialog.isShowing()) {

			}
			mWaitDialog.setCancelable(true);
		}
	}

	/**
	 * 显示等待框
	 */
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

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog(String $info, boolean isCancelable) {
		isLoading = true;
		if (getActivity() != null) {
			if (mWaitDialog == null) {
				mWaitDialog = WaitDialog.createLoadingDialog(getActivity(), $info);
			}
			if (mWaitDialog.isShowing()) {

			}
			mWaitDialog.setCancelable(isCancelable);
		}
	}

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog() {
		showWaitDialog("");
	}

	/**
	 * 关闭等待框
	 */
	protected void dismissWaitDialog() {
		isLoading = false;
		if (getActivity() != null && mWaitDialog != null) {
			WaitDialog.closeDialog(mWaitDialog);
			mWaitDialog = null;
		}
	}

}
