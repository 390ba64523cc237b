/*
 * Exercises the shutdown hook service. Hooks added to a stage run when shutdown is called, the
 * same Runnable cannot be added twice to a stage, and shutdown takes away resource control already
 * granted. The casts are there because shutdown is called on the implementation type.
 */
package com.ur.polyscope.installation.internal.impl.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.ShutdownHookService;
import com.ur.polyscope.installation.internal.PolyScopeTestBase;
import com.ur.polyscope.installation.internal.resource.RecordingStrategy;
import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControlService;
import com.ur.polyscope.installation.resource.ResourceControlSettings;
import com.ur.polyscope.installation.resource.ResourceControllerInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ShutdownHookServiceImplTest extends PolyScopeTestBase {

    @Test
    void hooksRunAtShutdownAndAFailingHookDoesNotStopTheRest() throws Exception {
        start();
        ShutdownHookServiceImpl service = (ShutdownHookServiceImpl) builder.get(ShutdownHookService.class);
        List<String> ran = new ArrayList<String>();
        // This hook records itself and then throws. shutdown still returns normally and the second
        // hook still runs, so a hook's exception does not end the run.
        service.addShutdownHook(ShutdownHookService.Stage.REVOKE_RESOURCE_CONTROL, () -> {
            ran.add("failing");
            throw new IllegalStateException("hook failed");
        });
        service.addShutdownHook(ShutdownHookService.Stage.REVOKE_RESOURCE_CONTROL, () -> ran.add("next"));

        service.shutdown();

        // The order shows that hooks of one stage run in the order they were added.
        assertEquals(List.of("failing", "next"), ran);
    }

    @Test
    void theSameHookIsRefusedTwice() throws Exception {
        start();
        ShutdownHookService service = builder.get(ShutdownHookService.class);
        Runnable hook = () -> { };
        service.addShutdownHook(ShutdownHookService.Stage.REVOKE_RESOURCE_CONTROL, hook);
        // The check is by Runnable instance for the same stage.
        assertThrows(IllegalArgumentException.class,
                () -> service.addShutdownHook(ShutdownHookService.Stage.REVOKE_RESOURCE_CONTROL, hook));
    }

    @Test
    void shutdownRevokesAllResourceControl() throws Exception {
        start();
        ResourceControlSettings settings = new ResourceControlSettings();
        // The settings become a component of the current installation, which is where a grant
        // records a resource's controller.
        setCurrentInstallation(settings);
        ResourceControlService resources = builder.get(ResourceControlService.class);
        resources.registerResource("gripper", () -> "gripper", new RecordingStrategy());
        ResourceControlRequest request = new ResourceControlRequest("gripper", new ResourceControllerInfo("urcap", false));
        resources.requestControl(request);
        // Control must be requested before it can be granted. grantControl returns true here
        // because the resource is registered and the request was made.
        assertTrue(resources.grantControl(request));

        ((ShutdownHookServiceImpl) builder.get(ShutdownHookService.class)).shutdown();

        // After shutdown the request has lost control and the installation names no controller for
        // the gripper.
        assertFalse(request.hasControl());
        assertNull(settings.getResourceControllerInfo("gripper"));
    }
}
