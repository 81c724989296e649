/*
 * A PopAlertView subclass that adds no behaviour and only passes XML-inflation arguments to its
 * parent.
 */
package org.alvelia.popwindow.view;

import android.content.Context;
import android.util.AttributeSet;

public class PopDownView extends PopAlertView {

    public PopDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
