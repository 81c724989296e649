/*
 * Creates the WebLessonActivity_ViewBinding that wires the activity's button, image and text
 * views; its Unbinder undoes that.
 */
package org.alvelia.activity.lesson;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebLessonActivity_ViewBinder implements ViewBinder<WebLessonActivity> {
    @Override
    public Unbinder bind(Finder finder, WebLessonActivity target, Object source) {
        return new WebLessonActivity_ViewBinding<>(target, finder, source);
    }

}
