package org.alvelia.popwindow;

/**
 * One tappable item of a PopWindow. Tapping it closes the window.
 */
public class PopItemAction {

    private final String mText;

    public PopItemAction(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
