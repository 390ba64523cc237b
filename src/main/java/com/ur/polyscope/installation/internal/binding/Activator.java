/*
 * Publishes a ServiceBinderImpl as a ServicesBinder OSGi service when the bundle starts, and
 * withdraws it when the bundle stops.
 */
package com.ur.polyscope.installation.internal.binding;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

    /**
     * Kept from start so that stop can unregister the same registration.
     */
    private ServiceRegistration registration;

    @Override
    public void start(BundleContext bundleContext) {
        this.registration = bundleContext.registerService(
            ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
    }

    @Override
    public void stop(BundleContext bundleContext) {
        this.registration.unregister();
    }
}
