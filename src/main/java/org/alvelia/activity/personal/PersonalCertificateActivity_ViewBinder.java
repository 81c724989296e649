/*
 * Supplies PersonalCertificateActivity's binder: bind returns a new
 * PersonalCertificateActivity_ViewBinding, which wires the views now and undoes that on unbind.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalCertificateActivity_ViewBinder implements ViewBinder<PersonalCertificateActivity> {
  @Override public Unbinder bind(Finder finder, PersonalCertificateActivity target, Object source) {
    return new PersonalCertificateActivity_ViewBinding<>(target, finder, source);
  }
}
