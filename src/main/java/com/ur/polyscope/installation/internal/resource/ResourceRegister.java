/*
 * Maps each resource id to the provider that supplies the resource and to the strategy that
 * governs control of it.
 */
package com.ur.polyscope.installation.internal.resource;

import com.ur.polyscope.installation.resource.ResourceControlStrategy;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
class ResourceRegister {
    private final Map<String, Provider> providers = new HashMap<String, Provider>();
    private final Map<String, ResourceControlStrategy> strategies = new HashMap<String, ResourceControlStrategy>();

    /**
     * Registering an existing id replaces both its provider and its strategy.
     */
    void register(String resourceId, Provider provider, ResourceControlStrategy controlStrategy) {
        providers.put(resourceId, provider);
        strategies.put(resourceId, controlStrategy);
    }

    /**
     * Only the provider map is checked; register always fills both maps.
     */
    boolean hasResource(String id) {
        return providers.containsKey(id);
    }

    Provider getResourceProvider(String id) {
        return providers.get(id);
    }

    @SuppressWarnings("rawtypes")
    ResourceControlStrategy getResourceControlStrategy(String id) {
        return strategies.get(id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resources[");
        for (String id : providers.keySet()) {
            sb.append(id).append(",");
        }
        sb.append("]");
        return sb.toString();
    }
}
