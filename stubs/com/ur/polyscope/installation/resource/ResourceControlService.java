// Stand-in for PolyScope: grants controllers control of resources.
package com.ur.polyscope.installation.resource;

import java.util.List;

import javax.inject.Provider;

public interface ResourceControlService {

    boolean grantControl(ResourceControlRequest request);

    boolean revokeControl(String resourceId);

    void registerResource(String resourceId, Provider provider, ResourceControlStrategy controlStrategy);

    boolean removeRequest(ResourceControlRequest request);

    List<ResourceControlRequest> getRequestsByResourceId(String resourceId);

    boolean requestControl(ResourceControlRequest request);

    void removeMissingRequests(String resourceControllerId);
}
