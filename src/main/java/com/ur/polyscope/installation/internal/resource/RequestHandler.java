/*
 * Binds one control request to a resource and the strategy that governs it, and tells the request
 * whether it currently holds control. Grant and revoke calls forward to the strategy with two
 * proxies: a controller proxy built from the request and a resource proxy wrapping the provider's
 * resource. Both proxies are created once, on first use.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.resource.HasControl;
import com.ur.polyscope.installation.resource.ResourceControlRequest;
import com.ur.polyscope.installation.resource.ResourceControlStrategy;

import javax.inject.Provider;

public class RequestHandler implements HasControl {
    private final Provider resourceProvider;
    private final ResourceControlRequest request;
    private final ResourceControlStrategy<Object, Object> strategy;
    private boolean control = false;

    private Object proxyResource;
    private Object proxyController;

    RequestHandler(Provider resourceProvider, ResourceControlRequest request,
            ResourceControlStrategy<Object, Object> strategy) {
        this.resourceProvider = resourceProvider;
        this.request = request;
        this.strategy = strategy;
        // From here on, the request answers hasControl through this handler.
        this.request.setHasControl(this);
    }

    ResourceControlRequest getRequest() {
        return request;
    }

    private Object getProxyResource() {
        if (proxyResource == null) {
            // The provider is consulted only on the first grant or revoke, not when the handler is
            // built.
            Object realResource = resourceProvider.get();
            proxyResource = strategy.createResourceProxy(realResource,
                    this);
        }
        return proxyResource;
    }

    private Object getProxyController() {
        if (proxyController == null) {
            proxyController = strategy.createControllerProxy(request);
        }
        return proxyController;
    }

    public boolean hasControl() {
        return control;
    }

    void onGrantControl() {
        control = true;
        // control is set before the strategy call, and on revoke it is cleared only after the
        // call, so the strategy sees the request as holding control in both callbacks.
        strategy.onGrantControl(getProxyController(), getProxyResource());
    }

    void onRevokeControl() {
        strategy.onRevokeControl(getProxyController(), getProxyResource());
        control = false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(request);
        return sb.toString();
    }
}
