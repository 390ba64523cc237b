// Stand-in for PolyScope: creates installations.
package com.ur.polyscope.installation.services;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;

import java.util.Set;

public interface RobotInstallationCreator {

    Installation createDefaultWith(String name, Set<InstallationComponent> installationComponents);

    Installation createRobotInstallation();

    Installation createRobotInstallationIgnoreContributions();
}
