// Stand-in for PolyScope: the controller (a URCap) that requests a resource, and whether it is missing.
package com.ur.polyscope.installation.resource;

public class ResourceControllerInfo {
    private final String id;
    private final boolean missing;

    public ResourceControllerInfo(String id, boolean missing) {
        this.id = id;
        this.missing = missing;
    }

    public String getId() {
        return id;
    }

    public boolean isMissing() {
        return missing;
    }
}
