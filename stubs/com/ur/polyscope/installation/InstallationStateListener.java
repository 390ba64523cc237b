// Stand-in for PolyScope: hears the installation being changed, saved and loaded.
package com.ur.polyscope.installation;

public interface InstallationStateListener {

    void installationModified();

    void installationSaved();

    void installationLoaded(Installation installation);

    void installationLoadFailed();
}
