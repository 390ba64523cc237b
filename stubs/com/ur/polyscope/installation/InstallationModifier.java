// Stand-in for PolyScope: marks the installation changed.
package com.ur.polyscope.installation;

public interface InstallationModifier {

    void makeDirty();
}
