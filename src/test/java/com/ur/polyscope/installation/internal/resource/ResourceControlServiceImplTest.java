/*
 * Checks the resource control service against a registered "gripper" resource. Requests are queued
 * per resource, and granting one passes the controller and resource proxies to the strategy and
 * records the controller in the installation's settings. Revoking or removing undoes both. Each
 * test gets a fresh host, settings and RecordingStrategy, so the heard log starts empty.
 */
package com.ur.polyscope.installation.internal.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.internal.PolyScopeTestBase;
import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControlService;
import com.ur.polyscope.installation.resource.ResourceControlSettings;
import com.ur.polyscope.installation.resource.ResourceControllerInfo;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResourceControlServiceImplTest extends PolyScopeTestBase {
    private final ResourceControlSettings settings = new ResourceControlSettings();
    private final RecordingStrategy strategy = new RecordingStrategy();
    /**
     * Two controller infos with different ids; the removal test relies on only one of them having
     * the id "missing".
     */
    private final ResourceControllerInfo tool = new ResourceControllerInfo("tool", false);
    private final ResourceControllerInfo missing = new ResourceControllerInfo("missing", true);
    private ResourceControlService service;

    @BeforeEach
    void registerTheGripper() throws Exception {
        start();
        // Making the settings part of the current installation lets each test read grants from
        // this settings object.
        setCurrentInstallation(settings);
        service = builder.get(ResourceControlService.class);
        // The resource supplier returns "gripper", so the strategy's resource proxy is "proxy of
        // gripper".
        service.registerResource("gripper", () -> "gripper", strategy);
    }

    @Test
    void grantedControlReachesTheStrategyAndTheInstallationUntilRevoked() {
        ResourceControlRequest request = new ResourceControlRequest("gripper", tool);
        assertTrue(service.requestControl(request));

        assertTrue(service.grantControl(request));
        assertTrue(request.hasControl());
        assertSame(tool, settings.getResourceControllerInfo("gripper"));

        assertTrue(service.revokeControl("gripper"));
        assertFalse(request.hasControl());
        assertNull(settings.getResourceControllerInfo("gripper"));
        // For both grant and revoke the strategy got the controller proxy "tool" and the resource
        // proxy.
        assertEquals(List.of("grant tool proxy of gripper", "revoke tool proxy of gripper"), strategy.heard);
    }

    @Test
    void grantingAnotherRequestRevokesTheFirst() {
        ResourceControlRequest first = new ResourceControlRequest("gripper", tool);
        ResourceControlRequest second = new ResourceControlRequest("gripper", missing);
        service.requestControl(first);
        service.requestControl(second);
        assertEquals(List.of(first, second), service.getRequestsByResourceId("gripper"));

        service.grantControl(first);
        // Granting a second request for the same resource first revokes the current holder, so the
        // revoke sits between the two grants in the log.
        service.grantControl(second);

        assertFalse(first.hasControl());
        assertTrue(second.hasControl());
        assertSame(missing, settings.getResourceControllerInfo("gripper"));
        assertEquals(List.of("grant tool proxy of gripper", "revoke tool proxy of gripper",
                "grant missing proxy of gripper"), strategy.heard);
    }

    @Test
    void removingRequestsRevokesTheirControlAndKeepsTheOthers() {
        ResourceControlRequest kept = new ResourceControlRequest("gripper", tool);
        ResourceControlRequest ofMissing = new ResourceControlRequest("gripper", missing);
        ResourceControlRequest removed = new ResourceControlRequest("gripper", tool);
        service.requestControl(kept);
        service.requestControl(ofMissing);
        service.requestControl(removed);
        service.grantControl(ofMissing);

        // Drops the requests whose controller id is "missing". The dropped request held control,
        // so control is revoked and the settings entry cleared.
        service.removeMissingRequests("missing");
        assertFalse(ofMissing.hasControl());
        assertNull(settings.getResourceControllerInfo("gripper"));
        // kept and removed carry the same controller info, so removal goes by request object, not
        // by controller.
        assertTrue(service.removeRequest(removed));

        assertEquals(List.of(kept), service.getRequestsByResourceId("gripper"));
    }

    @Test
    void unknownResourcesAndRequestsAreRefused() {
        ResourceControlRequest request = new ResourceControlRequest("gripper", tool);
        // Without an earlier request, granting, removing and revoking return false instead of
        // throwing.
        assertFalse(service.grantControl(request));
        assertFalse(service.removeRequest(request));
        assertFalse(service.revokeControl("gripper"));

        ResourceControlRequest ofUnknownResource = new ResourceControlRequest("camera", tool);
        service.requestControl(ofUnknownResource);
        // A request for the unregistered "camera" cannot be granted.
        assertFalse(service.grantControl(ofUnknownResource));

        assertTrue(service.requestControl(request));
        // Requesting the same object again returns false, so a request is not queued twice.
        assertFalse(service.requestControl(request));
        assertEquals(List.of(), service.getRequestsByResourceId("arm"));
        // None of the refused calls reached the strategy.
        assertEquals(List.of(), strategy.heard);
    }
}
