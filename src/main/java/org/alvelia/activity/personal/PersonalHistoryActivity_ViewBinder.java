/*
 * ButterKnife entry point for PersonalHistoryActivity: bind creates the binding that fills its
 * list and refresh-layout fields, and returns it for later unbinding.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalHistoryActivity_ViewBinder implements ViewBinder<PersonalHistoryActivity> {
	@Override
	public Unbinder bind(Finder finder, PersonalHistoryActivity target, Object source) {
		return new PersonalHistoryActivity_ViewBinding<>(target, finder, source);
	}
}
