/*
 * Wraps the default EventBus so that registering an already registered subscriber, or
 * unregistering one that is not registered, does nothing instead of failing.
 */
package com.ralvavan.fushi.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认 EventBus 的注册、注销，重复调用不出错
 */
public class EventBusX {

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }
}
