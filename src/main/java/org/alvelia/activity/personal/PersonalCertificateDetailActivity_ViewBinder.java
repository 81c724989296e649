/*
 * Lets ButterKnife bind a PersonalCertificateDetailActivity by creating its ViewBinding, which
 * fills the target's view fields from source and is returned as the Unbinder that later clears
 * them.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCertificateDetailActivity_ViewBinder
    implements ViewBinder<PersonalCertificateDetailActivity> {
  @Override public Unbinder bind(Finder finder, PersonalCertificateDetailActivity target, Object source) {
    return new PersonalCertificateDetailActivity_ViewBinding<>(target, finder, source);
  }
}
