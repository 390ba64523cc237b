/*
 * Decides which single request holds control of each registered resource and records the granted
 * controller in the installation's ResourceControlSettings. Resources are registered with a
 * provider and a strategy, and requests first enter through requestControl. Only then can
 * grantControl hand a request its resource, revoking the current holder first. Removing a request
 * revokes its control if held, and a shutdown hook revokes every grant at the
 * REVOKE_RESOURCE_CONTROL stage.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.ShutdownHookService;
import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControlService;
import com.ur.polyscope.installation.resource.ResourceControlSettings;
import com.ur.polyscope.installation.resource.ResourceControlStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ResourceControlServiceImpl implements ResourceControlService {
    private final ResourceRegister resourceRegister = new ResourceRegister();
    private final RequestRegister requestRegister = new RequestRegister();
    /**
     * Holds at most one granted handler per resource id, and is the source for revokeControl and
     * the shutdown hook.
     */
    private final Map<String, RequestHandler> grantedRequests = new HashMap<String, RequestHandler>();

    private final InstallationComponentLookup installationComponentLookup;
    private final ShutdownHookService shutdownHookService;

    @Inject
    public ResourceControlServiceImpl(InstallationComponentLookup installationComponentLookup,
            ShutdownHookService shutdownHookService) {
        this.installationComponentLookup = installationComponentLookup;
        this.shutdownHookService = shutdownHookService;

        // Registered once per instance; ShutdownHookService rejects the same runnable twice, and
        // each call here creates a new one.
        registerShutdownHook();
    }

    private void registerShutdownHook() {
        shutdownHookService.addShutdownHook(ShutdownHookService.Stage.REVOKE_RESOURCE_CONTROL,
                new RevokeControlRunner());
    }

    private void revokeControl() {
        // iterate over a copy, revoking removes entries from grantedRequests
        for (RequestHandler requestHandler : new ArrayList<RequestHandler>(grantedRequests.values())) {
            revokeControl(requestHandler.getRequest().getResourceId());
        }
    }

    @Override
    public boolean grantControl(ResourceControlRequest request) {
        String resourceId = request.getResourceId();
        if (!resourceRegister.hasResource(resourceId)) {
            return false;
        }

        RequestHandler requestHandler = requestRegister.getRequestHandler(request);
        if (requestHandler == null) {
            return false;
        }

        revokeControl(resourceId);
        grantedRequests.put(resourceId, requestHandler);
        requestHandler.onGrantControl();

        //save component info
        ResourceControlSettings settings = installationComponentLookup.getComponent(ResourceControlSettings.class);
        settings.addResourceControllerInfo(resourceId, request.getResourceControllerInfo());
        return true;
    }

    @Override
    public boolean revokeControl(String resourceId) {
        RequestHandler requestHandler = grantedRequests.get(resourceId);
        if (requestHandler == null) {
            return false;
        }

        grantedRequests.remove(resourceId);
        requestHandler.onRevokeControl();

        //remove component info
        ResourceControlSettings settings = installationComponentLookup.getComponent(ResourceControlSettings.class);
        settings.removeResourceControllerInfo(resourceId);

        return true;
    }

    @Override
    public void registerResource(String resourceId, Provider provider, ResourceControlStrategy controlStrategy) {
        resourceRegister.register(resourceId, provider, controlStrategy);
    }

    @Override
    public boolean removeRequest(ResourceControlRequest request) {
        RequestHandler requestHandler = requestRegister.getRequestHandler(request);
        if (requestHandler == null) {
            return false;
        }
        if (requestHandler.hasControl()) {
            revokeControl(requestHandler.getRequest().getResourceId());
        }
        requestRegister.removeRequestHandler(requestHandler);
        request.setHasControl(null);
        return true;
    }

    @Override
    public List<ResourceControlRequest> getRequestsByResourceId(String resourceId) {
        return requestRegister.getRequestsByResourceId(resourceId);
    }

    @Override
    public boolean requestControl(ResourceControlRequest request) {
        RequestHandler requestHandler = requestRegister.getRequestHandler(request);
        if (requestHandler != null) {
            return false;
        }
        String resourceId = request.getResourceId();
        Provider resourceProvider = resourceRegister.getResourceProvider(resourceId);
        @SuppressWarnings("rawtypes")
        ResourceControlStrategy strategy = resourceRegister.getResourceControlStrategy(resourceId);

        requestHandler = new RequestHandler(resourceProvider, request, strategy);
        requestRegister.addRequestHandler(requestHandler);
        return true;
    }

    @Override
    public void removeMissingRequests(String resourceControllerId) {
        // The list is collected first so that removing requests does not change the maps being
        // scanned.
        List<ResourceControlRequest> toRemove = requestRegister
                .getMissingRequestsByResourceControllerId(resourceControllerId);
        for (ResourceControlRequest request : toRemove) {
            removeRequest(request);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResourceControlService {");
        sb.append(resourceRegister);
        sb.append(", ").append(requestRegister);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Shutdown-hook body that revokes every grant.
     */
    private class RevokeControlRunner implements Runnable {

        @Override
        public void run() {
            revokeControl();
        }
    }
}
