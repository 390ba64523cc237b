// Stand-in for PolyScope: an installation node view with a logo, as PolyScope shows URCap drivers.
package com.ur.polyscope.urcaps.contributions;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import javax.swing.Icon;

public interface SwingInstallationNodeViewHasLogo<C extends InstallationNodeContribution>
        extends SwingInstallationNodeView<C> {

    void initializeView();

    boolean isEmpty();

    Icon getLogo();
}
