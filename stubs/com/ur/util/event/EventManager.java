// Stand-in for PolyScope: keeps listeners by type and tells them of events.
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class EventManager {
    private final Map<Class<?>, List<Object>> listeners = new ConcurrentHashMap<Class<?>, List<Object>>();

    public <T> void addStrongListener(Class<T> type, T listener) {
        listeners.computeIfAbsent(type, any -> new CopyOnWriteArrayList<Object>()).add(listener);
    }

    public <T> void notify(Class<T> type, NotificationStrategy<T> strategy) {
        for (Object each : listeners.getOrDefault(type, List.of())) {
            strategy.notify(type.cast(each));
        }
    }
}
