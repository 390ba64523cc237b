/*
 * Checks that the request service collects requests per type, in arrival order, only while
 * enabled. A load or URCap reset hides the requests, and a failed load brings them back. A
 * successful load drops them, and other events leave them alone.
 */
package com.ur.polyscope.installation.internal.resource;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationListener.EventType;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.internal.PolyScopeTestBase;
import com.ur.polyscope.installation.resource.ResourceControlRequestService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResourceControlRequestServiceImplTest extends PolyScopeTestBase {
    private ResourceControlRequestService service;

    @BeforeEach
    void startCollecting() throws Exception {
        start();
        service = builder.get(ResourceControlRequestService.class);
        // Enabled before each test, since requests added while disabled are ignored.
        service.setEnable(true);
    }

    @Test
    void requestsAreKeptByTypeInOrderAndPutAsideWhileAnInstallationLoads() {
        service.addRequest(String.class, "second");
        service.addRequest(String.class, "first");
        service.addRequest(Integer.class, 1);
        // Arrival order, not sorted: "second" was added before "first".
        assertArrayEquals(new Object[]{"second", "first"}, service.getRequests(String.class));
        assertArrayEquals(new Object[]{1}, service.getRequests(Integer.class));

        tellInstallationEvent(EventType.PRE_LOAD_INSTALLATION);
        assertArrayEquals(new Object[0], service.getRequests(String.class));
        tellState(InstallationStateListener::installationLoadFailed);
        // The failed load restores the requests that PRE_LOAD_INSTALLATION put aside.
        assertArrayEquals(new Object[]{"second", "first"}, service.getRequests(String.class));

        tellInstallationEvent(EventType.RESET_INSTALLATION_URCAPS);
        assertArrayEquals(new Object[0], service.getRequests(String.class));
        tellState(listener -> listener.installationLoaded(new Installation()));
        // Once a load has succeeded, a later failure has nothing to restore, so the list stays
        // empty.
        tellState(InstallationStateListener::installationLoadFailed);
        assertArrayEquals(new Object[0], service.getRequests(String.class));
    }

    @Test
    void requestsAreIgnoredWhileDisabledAndOtherEventsKeepThem() {
        service.addRequest(String.class, "kept");
        // INSTALLATION_READY is one of the events that keep the collected requests.
        tellInstallationEvent(EventType.INSTALLATION_READY);
        service.setEnable(false);
        service.addRequest(String.class, "ignored");
        assertArrayEquals(new Object[]{"kept"}, service.getRequests(String.class));
    }
}
