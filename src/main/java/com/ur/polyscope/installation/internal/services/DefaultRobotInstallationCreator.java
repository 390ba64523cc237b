/*
 * Builds robot installations in fixed phases. Each injected pre-create hook runs first, then a new
 * installation is taken from the provider and handed to every under-way hook. createDefaultWith
 * continues from there: it renames the installation, sets the given components and runs the
 * post-create hooks. The three hook sets and the provider come in through the constructor and are
 * only read afterwards, so one creator serves many calls. Hooks within a set run in the injected
 * Set's iteration order.
 */
package com.ur.polyscope.installation.internal.services;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.PersistanceMetaData;
import com.ur.polyscope.installation.domain.PostCreateInstallation;
import com.ur.polyscope.installation.domain.PreCreateInstallation;
import com.ur.polyscope.installation.domain.UnderWayInstallation;
import com.ur.polyscope.installation.services.RobotInstallationCreator;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class DefaultRobotInstallationCreator implements RobotInstallationCreator {
    private Set<PreCreateInstallation> preCreateInstallations;
    private final Set<PostCreateInstallation> postCreateInstallations;
    private final Set<UnderWayInstallation> underWayInstallations;
    private final Provider<Installation> robotInstallationProvider;

    @Inject
    public DefaultRobotInstallationCreator(Set<PreCreateInstallation> preCreateInstallations, Set<UnderWayInstallation> underWayInstallations, Set<PostCreateInstallation> postCreateInstallations, Provider<Installation> robotInstallationProvider) {
        this.preCreateInstallations = preCreateInstallations;
        this.underWayInstallations = underWayInstallations;
        this.postCreateInstallations = postCreateInstallations;
        this.robotInstallationProvider = robotInstallationProvider;
    }

    @Override
    public Installation createDefaultWith(String name, Set<InstallationComponent> installationComponents) {
        // Pre-create and under-way hooks have already run here, so the metadata read next is
        // whatever the provider and those hooks left on the instance.
        final Installation robotInstallation = createRobotInstallation();

        PersistanceMetaData persistanceMetaData = (PersistanceMetaData) robotInstallation.getMetaData(PersistanceMetaData.class);
        // Only the directory of the existing persistence metadata is kept; it is replaced by a new
        // record with that directory and the given name.
        robotInstallation.setMetaData(new PersistanceMetaData(persistanceMetaData.directory(), name));

        // Components are set after renaming but before the post-create hooks, so those hooks see
        // the named installation with its components.
        for (InstallationComponent installationComponent : installationComponents) {
            robotInstallation.setComponent(installationComponent);
        }

        // Post-create hooks run only on this path; the two other create methods stop after the
        // under-way hooks.
        for (PostCreateInstallation each : postCreateInstallations) {
            each.postCreate(robotInstallation);

        }
        return robotInstallation;
    }

    @Override
    public Installation createRobotInstallation() {
        for (PreCreateInstallation each : preCreateInstallations) {
            each.preCreate();
        }

        return getRobotInstallation();
    }

    @Override
    public Installation createRobotInstallationIgnoreContributions() {
        for (PreCreateInstallation each : preCreateInstallations) {
            each.preCreate();
        }

        return getRobotInstallation();
    }

    /**
     * Takes an instance from the provider and passes it to every under-way hook before returning
     * it; callers run the pre-create hooks first.
     */
    private Installation getRobotInstallation() {
        final Installation robotInstallation = robotInstallationProvider.get();

        for (UnderWayInstallation underWayInstallation : underWayInstallations) {
            underWayInstallation.installationUnderWay(robotInstallation);
        }

        return robotInstallation;

    }
}
