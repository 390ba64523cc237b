// Stand-in for PolyScope: how a resource is handed to the controller that has control of it.
package com.ur.polyscope.installation.resource;

public interface ResourceControlStrategy<R, C> {

    R createResourceProxy(R resource, HasControl hasControl);

    C createControllerProxy(ResourceControlRequest request);

    void onGrantControl(C controller, R resource);

    void onRevokeControl(C controller, R resource);
}
