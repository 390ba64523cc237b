/*
 * Gives each installation test a running host built from extra service binders. It also supplies
 * helpers that create the current installation, broadcast installation and state events through
 * EventNotificationService, and wait for a condition. A subclass must call start first, because
 * the builder field that setCurrentInstallation reads is only set there. After each test the
 * bundle is stopped, then the framework.
 */
package com.ur.polyscope.installation.internal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.host.InstallationSite;
import com.ur.polyscope.host.PolyScope;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationListener;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.services.RobotInstallationCreator;
import com.ur.util.Waiting;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the bundle in PolyScope's stand-in, the way PolyScope starts it, and stops it after each test;
 * the helpers do PolyScope's part around the installation.
 */
public abstract class PolyScopeTestBase {
    /**
     * Null until start runs; stopPolyScope skips teardown while it is null, so a test that stops
     * the host itself can clear it.
     */
    protected PolyScope polyScope;
    protected Builder builder;

    /**
     * Returns the new host's builder. A second call replaces both fields, and only the last host
     * is stopped after the test.
     */
    protected Builder start(ServicesBinder... otherBinders) throws Exception {
        polyScope = new PolyScope(otherBinders);
        builder = polyScope.getBuilder();
        return builder;
    }

    @AfterEach
    void stopPolyScope() throws Exception {
        if (polyScope != null) {
            polyScope.stopBundle();
            polyScope.stopFramework();
        }
    }

    /** Creates the default installation with the components and makes it the current one. */
    protected Installation setCurrentInstallation(InstallationComponent... components) {
        // The components are passed as a set, so passing the same component twice adds it once.
        Installation installation = builder.get(RobotInstallationCreator.class).createDefaultWith("default", Set.of(components));
        builder.get(InstallationSite.class).setInstallation(installation);
        return installation;
    }

    /**
     * Notifies InstallationListener subscribers with a new Event of the given type; being static,
     * it needs no started host field.
     */
    protected static void tellInstallationEvent(InstallationListener.EventType type) {
        EventNotificationService.notify(InstallationListener.class,
                listener -> listener.onInstallationEvent(new InstallationListener.Event(type)));
    }

    protected static void tellState(NotificationStrategy<InstallationStateListener> strategy) {
        EventNotificationService.notify(InstallationStateListener.class, strategy);
    }

    /**
     * Fails the test when Waiting.until reports that the condition did not hold within 5 seconds.
     */
    protected static void awaitTrue(Waiting.ItHappens itHappens) {
        assertTrue(Waiting.until(itHappens, 5, TimeUnit.SECONDS));
    }
}
