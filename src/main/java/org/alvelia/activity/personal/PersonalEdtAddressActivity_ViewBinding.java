/*
 * Assigns PersonalEdtAddressActivity's annotated fields from views found by id in the source,
 * failing if a required view is missing or of the wrong type. It routes clicks on the confirm
 * button to subAddress and clicks on the region row to chooseAddress. unbind reverses this: it
 * nulls the view fields and detaches both listeners, and it works only once.
 */
package org.alvelia.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import org.alvelia.R;

public class PersonalEdtAddressActivity_ViewBinding<T extends PersonalEdtAddressActivity> implements Unbinder {
	protected T target;

	/**
	 * Views that received click listeners, kept so unbind can remove the listeners and drop the
	 * references.
	 */
	private View subAddressView;
	private View chooseAddressView;

	public PersonalEdtAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.mEdtName = finder.findRequiredViewAsType(source, R.id.activity_edt_address_edt_name, "field 'mEdtName'", EditText.class);
		target.mEdtPhone = finder.findRequiredViewAsType(source, R.id.activity_edt_address_edt_phone, "field 'mEdtPhone'", EditText.class);
		target.mEdtDetailAddress = finder.findRequiredViewAsType(source, R.id.activity_edt_address_edt_detail_address, "field 'mEdtDetailAddress'", EditText.class);
		view = finder.findRequiredView(source, R.id.activity_edt_address_btn_confirm, "field 'mBtnConfirm' and method 'subAddress'");
		target.mBtnConfirm = finder.castView(view, R.id.activity_edt_address_btn_confirm, "field 'mBtnConfirm'", Button.class);
		subAddressView = view;
		// ButterKnife's debouncing listener lets near-simultaneous taps through only once, so a
		// double tap does not call subAddress twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.subAddress();
			}
		});
		target.mTvAddress = finder.findRequiredViewAsType(source, R.id.activity_edt_address_tv_address, "field 'mTvAddress'", TextView.class);
		view = finder.findRequiredView(source, R.id.activity_edt_address_ly_address, "field 'mLyAddress' and method 'chooseAddress'");
		target.mLyAddress = finder.castView(view, R.id.activity_edt_address_ly_address, "field 'mLyAddress'", LinearLayout.class);
		chooseAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.chooseAddress();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mEdtName = null;
		target.mEdtPhone = null;
		target.mEdtDetailAddress = null;
		target.mBtnConfirm = null;
		target.mTvAddress = null;
		target.mLyAddress = null;

		subAddressView.setOnClickListener(null);
		subAddressView = null;
		chooseAddressView.setOnClickListener(null);
		chooseAddressView = null;

		this.target = null;
	}
}
