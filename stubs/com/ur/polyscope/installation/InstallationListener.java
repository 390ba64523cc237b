// Stand-in for PolyScope: hears the events of the installation's life.
package com.ur.polyscope.installation;

public interface InstallationListener {

    void onInstallationEvent(Event event);

    enum EventType {
        RESET_INSTALLATION_URCAPS,
        PRE_LOAD_INSTALLATION,
        INSTALLATION_READY
    }

    class Event {
        private final EventType type;

        public Event(EventType type) {
            this.type = type;
        }

        public EventType getType() {
            return type;
        }
    }
}
