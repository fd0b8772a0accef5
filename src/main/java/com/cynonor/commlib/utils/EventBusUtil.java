/*
 * Wraps the default EventBus. register and unregister check isRegistered first, so registering
 * twice, or unregistering a subscriber that never joined, does nothing.
 */
package com.cynonor.commlib.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtil {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
