// Stand-in for PolyScope: the site of the current installation, where its components are looked up.
package com.ur.polyscope.host;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.domain.PostSetInstallation;
import com.ur.polyscope.installation.services.RobotInstallationSite;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class InstallationSite implements RobotInstallationSite, InstallationComponentLookup {
    private final Provider<Set<PostSetInstallation>> postSetInstallations;
    private Installation installation;

    @Inject
    public InstallationSite(Provider<Set<PostSetInstallation>> postSetInstallations) {
        this.postSetInstallations = postSetInstallations;
    }

    /** Makes the installation the current one and tells the PostSetInstallation extensions. */
    public void setInstallation(Installation installation) {
        this.installation = installation;
        for (PostSetInstallation each : postSetInstallations.get()) {
            each.postLoad(installation);
        }
    }

    @Override
    public Installation getInstallation() {
        return installation;
    }

    @Override
    public boolean hasInstallation() {
        return installation != null;
    }

    @Override
    public <T extends InstallationComponent> T getComponent(Class<T> type) {
        return installation.getComponent(type);
    }
}
