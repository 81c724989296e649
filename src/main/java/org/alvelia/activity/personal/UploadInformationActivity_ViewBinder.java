/*
 * Implements ButterKnife's ViewBinder for UploadInformationActivity by creating an
 * UploadInformationActivity_ViewBinding, which wires its views and serves as the Unbinder.
 */
package org.alvelia.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UploadInformationActivity_ViewBinder implements ViewBinder<UploadInformationActivity> {
  @Override public Unbinder bind(Finder finder, UploadInformationActivity target, Object source) {
    return new UploadInformationActivity_ViewBinding<>(target, finder, source);
  }
}
