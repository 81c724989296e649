/*
 * Holds one int value, mMsg, set by the constructor and read through getMsg.
 */
package org.alvelia.events;

public class RegisterEvent {
    private int mMsg;

    public RegisterEvent(int msg) {
        this.mMsg = msg;
    }

    public int getMsg() {
        return mMsg;
    }
}
