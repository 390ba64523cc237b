/*
 * Tracks which installation is currently under way, so other code can read it through
 * getUnderwayInstallation. The held reference is replaced when an installation is announced as
 * under way, after a load through postLoad, and on a failed load, where it falls back to the
 * installation held by the RobotInstallationSite. The object registers itself for installation
 * state events when it is constructed.
 */
package com.ur.polyscope.installation.internal;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.installation.domain.PostSetInstallation;
import com.ur.polyscope.installation.domain.UnderWayInstallation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.util.event.EventNotificationService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnderwayInstallationProviderImpl implements UnderwayInstallationProvider, UnderWayInstallation, PostSetInstallation, InstallationStateListener {
    private Installation robotInstallation;
    private final RobotInstallationSite robotInstallationSite;

    @Inject
    public UnderwayInstallationProviderImpl(RobotInstallationSite robotInstallationSite) {
        this.robotInstallationSite = robotInstallationSite;
        // This object is passed as the listener, so load-failure events reach
        // installationLoadFailed from construction onward.
        EventNotificationService.register(this, InstallationStateListener.class, this);
    }

    @Override
    public Installation getUnderwayInstallation() {
        return robotInstallation;
    }

    @Override
    public void installationUnderWay(Installation robotInstallation) {
        this.robotInstallation = robotInstallation;
    }

    @Override
    public void postLoad(Installation newInstallation) {
        this.robotInstallation = newInstallation;
    }

    @Override
    public void installationModified() {

    }

    @Override
    public void installationSaved() {

    }

    @Override
    public void installationLoaded(Installation installation) {

    }

    @Override
    public void installationLoadFailed() {
        this.resetToCurrentlyLoadedInstallation();
    }

    /**
     * Reading from the site discards whatever installation was announced as under way before the
     * load failed.
     */
    private void resetToCurrentlyLoadedInstallation() {
        this.robotInstallation = this.robotInstallationSite.getInstallation();
    }
}
