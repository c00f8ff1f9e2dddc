/*
 * Posts an Event to the default EventBus instance, which delivers it to every registered
 * subscriber.
 */
package com.daltatix.bonbon.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
