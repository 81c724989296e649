/*
 * Holds one int position, fixed at construction and read through getmPos.
 */
package org.alvelia.events;

public class HomeCourseEvent {
    private int mPos;

    public HomeCourseEvent(int pos) {
        this.mPos = pos;
    }

    public int getmPos() {
        return this.mPos;
    }
}
