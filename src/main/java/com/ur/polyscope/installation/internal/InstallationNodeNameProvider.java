/*
 * Supplies the installation labels for the navigation menu and the tab bar by delegating each
 * request to the injected TextResource, so the wording follows its localized texts.
 */
package com.ur.polyscope.installation.internal;

import com.ur.polyscope.installation.InstallationNodeProvider;

import javax.inject.Inject;

/**
 * Provides installation sub-menu name in the navigation menu.
 */
public class InstallationNodeNameProvider implements InstallationNodeProvider {

    private TextResource textResource;

    @Inject
    public InstallationNodeNameProvider(TextResource textResource) {
        this.textResource = textResource;
    }

    @Override
    public String installationNodeTranslation() {
        return textResource.installationNode();
    }

    @Override
    public String installationTabTranslation() {
        return textResource.tabInstallation();
    }
}
