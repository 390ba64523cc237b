// Stand-in for PolyScope: hears the installation that is set after loading.
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.Installation;

public interface PostSetInstallation {

    void postLoad(Installation installation);
}
