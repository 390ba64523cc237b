// Stand-in for PolyScope: runs hooks stage by stage when PolyScope shuts down.
package com.ur.polyscope.installation;

public interface ShutdownHookService {

    void addShutdownHook(Stage stage, Runnable runnable);

    enum Stage {
        REVOKE_RESOURCE_CONTROL
    }
}
