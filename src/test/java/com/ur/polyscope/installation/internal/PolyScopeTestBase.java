package com.ur.polyscope.installation.internal;

import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.host.PolyScope;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the bundle in PolyScope's stand-in, the way PolyScope starts it, and stops it after each test.
 */
public abstract class PolyScopeTestBase {
    protected PolyScope polyScope;
    protected Builder builder;

    protected Builder start(ServicesBinder... otherBinders) throws Exception {
        polyScope = new PolyScope(otherBinders);
        builder = polyScope.getBuilder();
        return builder;
    }

    @AfterEach
    void stopPolyScope() throws Exception {
        if (polyScope != null) {
            polyScope.stopBundle();
            polyScope.stopFramework();
        }
    }
}
