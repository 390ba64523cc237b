/*
 * Tracks whether the installation has unsaved changes and, after each installation load, announces
 * them to InstallationStateListener instances once the installation is ready. The constructor
 * registers the instance as both an installation-state and an installation-event listener. The
 * INSTALLATION_READY event sets ready, makeDirty sets dirty, and saving or a failed load clears
 * it. A successful load starts a background thread that waits for readiness and for loading to
 * end. It then fires installationModified only if an installation exists and both flags are set,
 * and clears dirty afterwards.
 */
package com.ur.polyscope.installation.internal.impl;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.InstallationListener;
import com.ur.polyscope.installation.InstallationModifier;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.util.Waiting;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This implementation fires an installation modified event when changes have been made to the Installation.
 */
@Singleton
public class InstallationModifierImpl implements InstallationModifier, InstallationStateListener, InstallationListener {
    private final InstallationComponentLookup installationLookupService;
    private InstallationLoadingContext installationLoadingContext;
    /**
     * Set by makeDirty, and cleared on save, on a failed load, and after each post-load
     * notification attempt.
     */
    private boolean dirty = false;
    /**
     * Becomes true on the first INSTALLATION_READY event and is never reset here.
     */
    private boolean ready = false;

    @Inject
    public InstallationModifierImpl(InstallationComponentLookup installationLookupService,
    	InstallationLoadingContext installationLoadingContext) {
	this.installationLookupService = installationLookupService;
	this.installationLoadingContext = installationLoadingContext;

	EventNotificationService.register(this, InstallationStateListener.class, this);
	EventNotificationService.register(this, InstallationListener.class, this);
    }

    @Override
    public void makeDirty() {
	if (dirty == false) {
	    // Once dirty, the flag stays set until cleared elsewhere; otherwise it becomes true only
	    // while a load is in progress or before the ready event has arrived.
	    dirty = installationLoadingContext.isLoading() || !ready;
	}
    }

    @Override
    public void installationModified() {}

    @Override
    public void installationSaved() {
	dirty = false;
    }

    @Override
    public void installationLoaded(Installation installation) {
	fireInstallationChangedEventAfterInstallationDone();
    }

    @Override
    public void installationLoadFailed() {
	dirty = false;
    }

    private void fireInstallationChangedEventAfterInstallationDone() {
	// Runs on a separate thread so installationLoaded returns without blocking on the waits below.
	new Thread(new Runnable() {
	    @Override
	    public void run() {
		waitUntilPolyScopeInstallationReady();
		waitUntilPolyScopeInstallationDone();
		fireInstallationChangedEvent();
	    }
	}).start();
    }

    private void waitUntilPolyScopeInstallationReady() {
	Waiting.until(new Waiting.ItHappens() {
	    @Override
	    public boolean itHappened() {
		return ready;
	    }
	}, 10, TimeUnit.MINUTES);
    }

    private void waitUntilPolyScopeInstallationDone() {
	Waiting.until(new Waiting.ItHappens() {
	    @Override
	    public boolean itHappened() {
		return installationLoadingContext.isLoading() == false;
	    }
	}, 30, TimeUnit.SECONDS);
    }

    private void fireInstallationChangedEvent() {
	if (installationLookupService.hasInstallation() && dirty && ready) {
	    EventNotificationService.notify(InstallationStateListener.class,
		    new NotificationStrategy<InstallationStateListener>() {
			@Override
			public void notify(InstallationStateListener listener) {
			    listener.installationModified();
			}
		    });
	}

	// Cleared whether or not the event was sent.
	dirty = false;
    }

    @Override
    public void onInstallationEvent(Event event) {
	if (event.getType() == EventType.INSTALLATION_READY) {
	    ready = true;
	}
    }
}
