// Stand-in for PolyScope: hears the installation that is being created.
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.Installation;

public interface UnderWayInstallation {

    void installationUnderWay(Installation installation);
}
