// Stand-in for PolyScope: something saved with a version.
package com.ur.polyscope.persistence.versioning;

public interface Versioned {

    Version getVersion();

    void setVersion(Version version);
}
