// Stand-in for PolyScope: the static face of the EventManager that PolyScope's injector binds.
package com.ur.util.event;

import javax.inject.Inject;

public final class EventNotificationService {
    @Inject
    private static EventManager eventManager;

    private EventNotificationService() {
    }

    public static <T> void register(Object owner, Class<T> type, T listener) {
        eventManager.addStrongListener(type, listener);
    }

    public static <T> void notify(Class<T> type, NotificationStrategy<T> strategy) {
        eventManager.notify(type, strategy);
    }
}
