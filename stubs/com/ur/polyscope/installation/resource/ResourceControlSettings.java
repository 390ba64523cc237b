// Stand-in for PolyScope: the installation component keeping the controller of each resource.
package com.ur.polyscope.installation.resource;

import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.aspect.InstallationChangeEventAspect;

import java.util.HashMap;
import java.util.Map;

public class ResourceControlSettings implements InstallationComponent {
    private final Map<String, ResourceControllerInfo> controllerInfos = new HashMap<String, ResourceControllerInfo>();

    public void addResourceControllerInfo(final String resourceId, final ResourceControllerInfo info) {
        InstallationChangeEventAspect.around(this, new Object[]{resourceId, info}, () -> {
            controllerInfos.put(resourceId, info);
            return null;
        });
    }

    public void removeResourceControllerInfo(final String resourceId) {
        InstallationChangeEventAspect.around(this, new Object[]{resourceId}, () -> {
            controllerInfos.remove(resourceId);
            return null;
        });
    }

    public ResourceControllerInfo getResourceControllerInfo(String resourceId) {
        return controllerInfos.get(resourceId);
    }
}
