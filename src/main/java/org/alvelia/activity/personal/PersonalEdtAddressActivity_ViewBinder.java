/*
 * ButterKnife entry point for PersonalEdtAddressActivity: bind creates the binding that wires its
 * views and click handlers, and returns it for later unbinding.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalEdtAddressActivity_ViewBinder implements ViewBinder<PersonalEdtAddressActivity> {
	@Override
	public Unbinder bind(Finder finder, PersonalEdtAddressActivity target, Object source) {
		return new PersonalEdtAddressActivity_ViewBinding<>(target, finder, source);
	}
}
