/*
 * Base activity that registers itself with OriginalityApplication on creation and keeps one wait
 * dialog and a loading flag, like the fragment base. It also hides the soft keyboard when a touch
 * lands outside the focused text field. Unlike the fragment version, the show methods use mContext
 * without checking that an activity is attached, and isLoading is cleared only when there was a
 * dialog to close.
 */
package org.alvelia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.alvelia.dialog.WaitDialog;

public class BaseFragmentActivity extends FragmentActivity {
	/**
	 * 是否在加载
	 */
	protected boolean isLoading = false;
	/**
	 * Set to this activity in onCreate, and the dialog helpers use it, so onCreate must run before
	 * they are called.
	 */
	protected Context mContext;
	private Dialog mWaitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OriginalityApplication.addActivity(this);
		mContext = this;
	}

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog(String $info) {
		if (mWaitDialog == null) {
			mWaitDialog = WaitDialog.createLoadingDialog(mContext, $info);
		}
		if (mWaitDialog.isShowing()) {

		}
		mWaitDialog.setCancelable(true);
		isLoading = true;
	}

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog(boolean isCancelable) {
		if (mWaitDialog == null) {
			mWaitDialog = WaitDialog.createLoadingDialog(mContext, "加载中...");
		}
		if (mWaitDialog.isShowing()) {

		}
		mWaitDialog.setCancelable(isCancelable);
		isLoading = true;
	}

	/**
	 * 显示等待框
	 */
	protected void showWaitDialog(String $info, boolean isCancelable) {
		if (mWaitDialog == null) {
			mWaitDialog = WaitDialog.createLoadingDialog(mContext, $info);
		}
		if (mWaitDialog.isShowing()) {

		}
		mWaitDialog.setCancelable(isCancelable);
		isLoading = true;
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
		if (mWaitDialog != null) {
			WaitDialog.closeDialog(mWaitDialog);
			mWaitDialog = null;
			isLoading = false;
		}
	}

	/**
	 * 获取EditText文字
	 */
	protected String getEdtText(TextView edt) {
		return edt.getText().toString().trim();
	}

	/**
	 * 触摸隐藏虚拟键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a finger-down can hide the keyboard, and it still goes through normal dispatch
		// afterwards. Other actions go to the window first and reach onTouchEvent only if no view
		// consumed them.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		} else if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * 焦点在EditText上且触摸点在其范围之外时返回true
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		boolean shouldHide = false;
		// The class must match exactly, so a subclass of EditText or a null focus leaves
		// shouldHide false.
		if (v != null && (v.getClass().equals(EditText.class))) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds are strict, so a touch on the edge counts as outside. Example: a field at
			// left 100 and top 200, 300 wide and 50 high, spans x 100 to 400 and y 200 to 250; a
			// touch at x 420, y 220 returns true and the keyboard is hidden.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				shouldHide = false;
			} else {
				shouldHide = true;
			}
		}
		return shouldHide;
	}


	/**
	 * 是否在加载
	 */
	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
	}

}
