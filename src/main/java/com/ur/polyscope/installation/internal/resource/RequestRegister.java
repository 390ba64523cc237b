/*
 * Indexes request handlers by resource id and then by request, keeping each resource's requests in
 * the order they were added. The resource control service uses it to find the handler for a
 * request, to list a resource's requests, and to collect requests whose controller is reported
 * missing.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControllerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RequestRegister {
    /**
     * The outer key is the resource id; the inner LinkedHashMap is keyed by the request object, so
     * lookups depend on its equals and hashCode.
     */
    private final Map<String, Map<ResourceControlRequest, RequestHandler>> map = new HashMap<String, Map<ResourceControlRequest, RequestHandler>>();

    RequestHandler getRequestHandler(ResourceControlRequest request) {
        Map<ResourceControlRequest, RequestHandler> resourceRequests = map.get(request.getResourceId());
        if (resourceRequests == null) {
            return null;
        }
        return resourceRequests.get(request);
    }

    /**
     * Returns false and keeps the earlier handler when an equal request is already stored for that
     * resource; otherwise stores the handler and returns true.
     */
    boolean addRequestHandler(RequestHandler requestHandler) {
        String resourceId = requestHandler.getRequest().getResourceId();
        Map<ResourceControlRequest, RequestHandler> resourceRequests = map.get(resourceId);
        if (resourceRequests == null) {
            resourceRequests = new LinkedHashMap<ResourceControlRequest, RequestHandler>();
            map.put(resourceId, resourceRequests);
        }
        ResourceControlRequest request = requestHandler.getRequest();
        if (resourceRequests.containsKey(request)) {
            return false;
        } else {
            resourceRequests.put(request, requestHandler);
            return true;
        }
    }

    /**
     * Returns true whenever the resource has an entry, even if the request was not in it; an
     * emptied inner map is left in place.
     */
    boolean removeRequestHandler(RequestHandler requestHandler) {
        String resourceId = requestHandler.getRequest().getResourceId();
        Map<ResourceControlRequest, RequestHandler> resourceRequests = map.get(resourceId);
        if (resourceRequests == null) {
            return false;
        }
        resourceRequests.remove(requestHandler.getRequest());
        return true;
    }

    /**
     * Always returns a new list, empty for an unknown resource and otherwise ordered as the
     * requests were added.
     */
    List<ResourceControlRequest> getRequestsByResourceId(String resourceId) {
        List<ResourceControlRequest> list = new ArrayList<ResourceControlRequest>();
        Map<ResourceControlRequest, RequestHandler> resourceRequests = map.get(resourceId);
        if (resourceRequests != null) {
            for (RequestHandler ri : resourceRequests.values()) {
                list.add(ri.getRequest());
            }
        } else {
            return list;
        }
        return list;
    }

    /**
     * Scans every resource for requests whose controller info has the given id and reports itself
     * missing. For example, with R1 (controller "x", missing), R2 ("x", present) and R3 ("y",
     * missing), the id "x" yields only R1.
     */
    List<ResourceControlRequest> getMissingRequestsByResourceControllerId(String resourceControllerId) {
        List<ResourceControlRequest> list = new ArrayList<ResourceControlRequest>();
        for (Map<ResourceControlRequest, RequestHandler> subMap : map.values()) {
            for (ResourceControlRequest request : subMap.keySet()) {
                ResourceControllerInfo controllerInfo = request.getResourceControllerInfo();
                if (resourceControllerId.equals(controllerInfo.getId()) && controllerInfo.isMissing()) {
                    list.add(request);
                }
            }
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Requests{");
        for (Map.Entry<String, Map<ResourceControlRequest, RequestHandler>> entry : map.entrySet()) {
            String id = entry.getKey();
            sb.append(id).append("[");
            for (RequestHandler r : entry.getValue().values()) {
                sb.append(r).append(",");
            }
            sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }
}
