// Stand-in for PolyScope: the version of something it saves.
package com.ur.polyscope.persistence.versioning;

public class Version {
    private final int major;
    private final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
