// Stand-in for PolyScope: runs after an installation is created.
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.Installation;

public interface PostCreateInstallation {

    void postCreate(Installation installation);
}
