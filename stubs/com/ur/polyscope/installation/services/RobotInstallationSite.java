// Stand-in for PolyScope: holds the current installation.
package com.ur.polyscope.installation.services;

import com.ur.polyscope.installation.Installation;

public interface RobotInstallationSite {

    Installation getInstallation();
}
