// Stand-in for PolyScope: an installation node that may be hidden.
package com.ur.polyscope.installation.contribution;

public interface HideableInstallationNodeContribution {

    boolean isHidden();
}
