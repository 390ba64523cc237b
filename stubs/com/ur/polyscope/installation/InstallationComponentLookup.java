// Stand-in for PolyScope: finds the components of the current installation.
package com.ur.polyscope.installation;

public interface InstallationComponentLookup {

    boolean hasInstallation();

    <T extends InstallationComponent> T getComponent(Class<T> type);
}
