// Stand-in for PolyScope: its start-up. A Felix framework gives the bundle's Activator its BundleContext, and the
// ServicesBinder it registers is bound and loaded with PolyScope's own bindings in one injector.
package com.ur.polyscope.host;

import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.injection.ServicesInjector;
import com.ur.polyscope.installation.internal.binding.Activator;

import java.io.File;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class PolyScope {
    private final Framework framework;
    private final BundleContext bundleContext;
    private final Activator activator = new Activator();
    private final Builder builder;

    /** Starts PolyScope with the bundle, and with the ServicesBinders of other bundles. */
    public PolyScope(ServicesBinder... otherBinders) throws BundleException {
        framework = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, new File(System.getProperty("java.io.tmpdir"), "polyscope-felix").getPath(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        bundleContext = framework.getBundleContext();
        activator.start(bundleContext);
        ServicesBinder[] binders = new ServicesBinder[otherBinders.length + 2];
        binders[0] = bundleContext.getService(bundleContext.getServiceReference(ServicesBinder.class));
        binders[1] = new HostServicesBinder();
        System.arraycopy(otherBinders, 0, binders, 2, otherBinders.length);
        builder = new ServicesInjector(binders);
    }

    public BundleContext getBundleContext() {
        return bundleContext;
    }

    public Builder getBuilder() {
        return builder;
    }

    public void stopBundle() {
        activator.stop(bundleContext);
    }

    public void stopFramework() throws BundleException, InterruptedException {
        framework.stop();
        framework.waitForStop(0);
    }
}
