// Stand-in for PolyScope: gives the installation being created or loaded.
package com.ur.polyscope.installation.domain;

import com.ur.polyscope.installation.Installation;

public interface UnderwayInstallationProvider {

    Installation getUnderwayInstallation();
}
