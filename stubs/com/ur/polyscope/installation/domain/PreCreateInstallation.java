// Stand-in for PolyScope: runs before an installation is created.
package com.ur.polyscope.installation.domain;

public interface PreCreateInstallation {

    void preCreate();
}
