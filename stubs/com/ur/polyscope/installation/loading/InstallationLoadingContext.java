// Stand-in for PolyScope: tells whether an installation is being loaded.
package com.ur.polyscope.installation.loading;

public interface InstallationLoadingContext {

    boolean isLoading();

    void setLoading(boolean isLoading);
}
