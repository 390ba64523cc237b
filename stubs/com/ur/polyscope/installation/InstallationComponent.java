// Stand-in for PolyScope: a part of an installation.
package com.ur.polyscope.installation;

public interface InstallationComponent {
}
