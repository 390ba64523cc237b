// Stand-in for PolyScope: a controller's request for control of a resource.
package com.ur.polyscope.installation.resource;

public class ResourceControlRequest {
    private final String resourceId;
    private final ResourceControllerInfo resourceControllerInfo;
    private HasControl hasControl;

    public ResourceControlRequest(String resourceId, ResourceControllerInfo resourceControllerInfo) {
        this.resourceId = resourceId;
        this.resourceControllerInfo = resourceControllerInfo;
    }

    public String getResourceId() {
        return resourceId;
    }

    public ResourceControllerInfo getResourceControllerInfo() {
        return resourceControllerInfo;
    }

    public void setHasControl(HasControl hasControl) {
        this.hasControl = hasControl;
    }

    public boolean hasControl() {
        return hasControl != null && hasControl.hasControl();
    }
}
