package org.alvelia.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    /**
     * 发送粘性事件: later subscribers still receive the last event of its type.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
