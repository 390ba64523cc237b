// Stand-in for PolyScope: what an event tells each listener.
package com.ur.util.event;

public interface NotificationStrategy<T> {

    void notify(T listener);
}
