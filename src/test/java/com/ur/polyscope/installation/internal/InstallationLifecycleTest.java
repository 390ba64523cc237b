/*
 * Checks the installation lifecycle in a started test container. It covers creation hooks bound
 * from another bundle, which installation counts as underway, and when installationModified
 * reaches the state listeners. Tests call start, optionally with extra binders, then fetch
 * services from builder. The loading tests mark a change while loading, then use sleeps and
 * awaitTrue to check that it is told exactly once, only after the installation is loaded, ready
 * and no longer loading, and not at all if a save or a failed load comes first.
 */
package com.ur.polyscope.installation.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.host.InstallationSite;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationListener.EventType;
import com.ur.polyscope.installation.InstallationModifier;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.installation.aspect.InstallationChangeEventAspect;
import com.ur.polyscope.installation.domain.PostCreateInstallation;
import com.ur.polyscope.installation.domain.PreCreateInstallation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.installation.resource.ResourceControlSettings;
import com.ur.polyscope.installation.resource.ResourceControllerInfo;
import com.ur.polyscope.installation.services.RobotInstallationCreator;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class InstallationLifecycleTest extends PolyScopeTestBase {
    /**
     * Static, because the binder creates the hook instances from their class and the test never
     * holds them. Recording into a shared list lets the assertions read the order of calls.
     */
    static final List<String> HOOK_CALLS = new CopyOnWriteArrayList<String>();
    /**
     * Counts only installationModified calls from the listener that countModifiedEvents registers.
     * It is read after sleeps and awaitTrue.
     */
    private final AtomicInteger modifiedEvents = new AtomicInteger();

    /**
     * One class serves both extension points. postCreate records the name from the created
     * installation's PersistanceMetaData, so the name passed at creation shows up in the log.
     */
    public static class CreationHooks implements PreCreateInstallation, PostCreateInstallation {
        @Override
        public void preCreate() {
            HOOK_CALLS.add("preCreate");
        }

        @Override
        public void postCreate(Installation installation) {
            HOOK_CALLS.add("postCreate " + ((PersistanceMetaData) installation.getMetaData(PersistanceMetaData.class)).name());
        }
    }

    /** Another bundle's hooks around creating an installation. */
    static class HooksBinder implements ServicesBinder {
        @Override
        public void bind(Binder binder) {
            // The class, not an instance, is bound to each extension point, which is why the hooks
            // record into the static list.
            binder.bindToExtensionPoint(PreCreateInstallation.class, CreationHooks.class);
            binder.bindToExtensionPoint(PostCreateInstallation.class, CreationHooks.class);
        }

        @Override
        public void load(Builder builder) {
        }
    }

    @Test
    void createDefaultWithRunsTheHooksAndTellsTheUnderwayListeners() throws Exception {
        start(new HooksBinder());
        // Cleared after start, so the assertion below sees only the calls made by
        // createDefaultWith and not any made while starting.
        HOOK_CALLS.clear();
        ResourceControlSettings settings = new ResourceControlSettings();

        Installation installation = builder.get(RobotInstallationCreator.class).createDefaultWith("cell", Set.of(settings));

        // Pre-creation runs before post-creation, and "cell" is the name given to
        // createDefaultWith.
        assertEquals(List.of("preCreate", "postCreate cell"), HOOK_CALLS);
        assertSame(installation, builder.get(UnderwayInstallationProvider.class).getUnderwayInstallation());
        assertSame(settings, installation.getComponent(ResourceControlSettings.class));
        PersistanceMetaData created = (PersistanceMetaData) installation.getMetaData(PersistanceMetaData.class);
        // A freshly constructed Installation supplies the default metadata: the created
        // installation keeps the default directory while taking the given name.
        PersistanceMetaData defaults = (PersistanceMetaData) new Installation().getMetaData(PersistanceMetaData.class);
        assertEquals(defaults.directory(), created.directory());
    }

    @Test
    void theUnderwayInstallationIsTheLoadedOneAndFallsBackWhenLoadingFails() throws Exception {
        start();
        UnderwayInstallationProvider provider = builder.get(UnderwayInstallationProvider.class);
        Installation loaded = new Installation();
        builder.get(InstallationSite.class).setInstallation(loaded);
        assertSame(loaded, provider.getUnderwayInstallation());

        // A newly created installation becomes the underway one, replacing the one loaded into the
        // site.
        Installation failing = builder.get(RobotInstallationCreator.class).createRobotInstallation();
        assertSame(failing, provider.getUnderwayInstallation());
        // A failed load makes the provider fall back to the installation that was loaded before.
        tellState(InstallationStateListener::installationLoadFailed);
        assertSame(loaded, provider.getUnderwayInstallation());
    }

    @Test
    void aChangingCallTellsTheStateListenersWhileThereIsAnInstallation() throws Exception {
        start();
        countModifiedEvents();
        ResourceControlSettings settings = new ResourceControlSettings();
        settings.addResourceControllerInfo("gripper", new ResourceControllerInfo("urcap", false));
        // With no current installation yet, the change above was not told to any listener.
        assertEquals(0, modifiedEvents.get());

        // Once the settings belong to the current installation, a removal through them is told
        // exactly once.
        setCurrentInstallation(settings);
        settings.removeResourceControllerInfo("gripper");
        assertEquals(1, modifiedEvents.get());
        // A call through the aspect whose result is true counts as a change: the count goes from 1
        // to 2.
        InstallationChangeEventAspect.around(settings, new Object[0], () -> true);
        assertEquals(2, modifiedEvents.get());
        // Results of false or of any non-boolean value are not told, so the count stays at 2.
        InstallationChangeEventAspect.around(settings, new Object[0], () -> false);
        InstallationChangeEventAspect.around(settings, new Object[0], () -> "unchanged");
        assertEquals(2, modifiedEvents.get());
    }

    @Test
    void aChangeWhileLoadingIsToldOnceLoadedReadyAndNoLongerLoading() throws Exception {
        start();
        countModifiedEvents();
        InstallationLoadingContext loadingContext = builder.get(InstallationLoadingContext.class);
        Installation installation = setCurrentInstallation();
        loadingContext.setLoading(true);
        // The installation is marked dirty while the loading context reports loading.
        builder.get(InstallationModifier.class).makeDirty();

        tellState(listener -> listener.installationLoaded(installation));
        tellInstallationEvent(EventType.INSTALLATION_READY);
        // Even after the load and the ready event, no change is told while loading is still true.
        Thread.sleep(200);
        assertEquals(0, modifiedEvents.get());
        loadingContext.setLoading(false);
        // Clearing the loading flag releases the deferred change; the later sleep checks that it
        // is told only once.
        awaitTrue(() -> modifiedEvents.get() == 1);
        Thread.sleep(200);
        assertEquals(1, modifiedEvents.get());
    }

    @Test
    void savingOrAFailedLoadClearsTheChangeMarkedWhileLoading() throws Exception {
        start();
        countModifiedEvents();
        Installation installation = setCurrentInstallation();
        InstallationModifier modifier = builder.get(InstallationModifier.class);
        InstallationLoadingContext loadingContext = builder.get(InstallationLoadingContext.class);
        // Both a save and a failed load should discard a change marked while loading, and the loop
        // runs the same sequence for each.
        for (NotificationStrategy<InstallationStateListener> clearing : List.<NotificationStrategy<InstallationStateListener>>of(
                InstallationStateListener::installationSaved, InstallationStateListener::installationLoadFailed)) {
            loadingContext.setLoading(true);
            modifier.makeDirty();
            tellState(clearing);
            loadingContext.setLoading(false);
            tellState(listener -> listener.installationLoaded(installation));
            tellInstallationEvent(EventType.INSTALLATION_READY);
            // After loading, load and ready, the wait shows that no modification was told.
            Thread.sleep(300);
            assertEquals(0, modifiedEvents.get());
        }
    }

    private void countModifiedEvents() {
        // Registered against this test instance. Of the listener's callbacks, only
        // installationModified has an effect.
        EventNotificationService.register(this, InstallationStateListener.class, new InstallationStateListener() {
            @Override
            public void installationModified() {
                modifiedEvents.incrementAndGet();
            }

            @Override
            public void installationSaved() {
            }

            @Override
            public void installationLoaded(Installation installation) {
            }

            @Override
            public void installationLoadFailed() {
            }
        });
    }
}
