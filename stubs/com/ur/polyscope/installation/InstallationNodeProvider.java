// Stand-in for PolyScope: the names of the installation in the navigation.
package com.ur.polyscope.installation;

public interface InstallationNodeProvider {

    String installationNodeTranslation();

    String installationTabTranslation();
}
