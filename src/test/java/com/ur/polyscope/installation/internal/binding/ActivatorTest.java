/*
 * Checks that starting the bundle registers a ServicesBinder in the OSGi context, and that the
 * builder resolves each public service interface to its internal implementation. It then stops the
 * bundle itself and checks that the binder service is withdrawn. That is why the test also stops
 * the framework and clears the host field, leaving the shared teardown nothing to do.
 */
package com.ur.polyscope.installation.internal.binding;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.host.PolyScope;
import com.ur.polyscope.installation.InstallationModifier;
import com.ur.polyscope.installation.InstallationNodeProvider;
import com.ur.polyscope.installation.ShutdownHookService;
import com.ur.polyscope.installation.contribution.ContributionContext;
import com.ur.polyscope.installation.contribution.ContributionProvider;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.internal.InstallationNodeNameProvider;
import com.ur.polyscope.installation.internal.PolyScopeTestBase;
import com.ur.polyscope.installation.internal.TextResource;
import com.ur.polyscope.installation.internal.UnderwayInstallationProviderImpl;
import com.ur.polyscope.installation.internal.contribution.ContributionProviderContextImpl;
import com.ur.polyscope.installation.internal.impl.InstallationModifierImpl;
import com.ur.polyscope.installation.internal.impl.TextResourceImpl;
import com.ur.polyscope.installation.internal.impl.loading.InstallationLoadingContextImpl;
import com.ur.polyscope.installation.internal.impl.services.ShutdownHookServiceImpl;
import com.ur.polyscope.installation.internal.resource.ResourceControlRequestServiceImpl;
import com.ur.polyscope.installation.internal.resource.ResourceControlServiceImpl;
import com.ur.polyscope.installation.internal.services.DefaultRobotInstallationCreator;
import com.ur.polyscope.installation.internal.urcapdriver.DriverNodeBuilderImpl;
import com.ur.polyscope.installation.loading.InstallationLoadingContext;
import com.ur.polyscope.installation.resource.ResourceControlRequestService;
import com.ur.polyscope.installation.resource.ResourceControlService;
import com.ur.polyscope.installation.services.RobotInstallationCreator;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

class ActivatorTest extends PolyScopeTestBase {

    @Test
    void theRegisteredBinderBindsTheBundlesServicesUntilTheBundleStops() throws Exception {
        start();
        BundleContext context = polyScope.getBundleContext();
        // The binder is looked up through the bundle context and its service reference, not
        // through the builder.
        assertInstanceOf(ServiceBinderImpl.class, context.getService(context.getServiceReference(ServicesBinder.class)));

        // Each line pins the class bound to one interface, so changing a binding means changing
        // the matching line here.
        assertInstanceOf(TextResourceImpl.class, builder.get(TextResource.class));
        assertInstanceOf(DefaultRobotInstallationCreator.class, builder.get(RobotInstallationCreator.class));
        assertInstanceOf(ResourceControlServiceImpl.class, builder.get(ResourceControlService.class));
        assertInstanceOf(ShutdownHookServiceImpl.class, builder.get(ShutdownHookService.class));
        assertInstanceOf(InstallationLoadingContextImpl.class, builder.get(InstallationLoadingContext.class));
        assertInstanceOf(InstallationNodeNameProvider.class, builder.get(InstallationNodeProvider.class));
        assertInstanceOf(InstallationModifierImpl.class, builder.get(InstallationModifier.class));
        assertInstanceOf(DriverNodeBuilderImpl.class, builder.get(DriverNodeBuilder.class));
        // assertSame shows that the interface and its concrete class resolve to one object, so
        // both names share the same state.
        assertSame(builder.get(ResourceControlRequestService.class), builder.get(ResourceControlRequestServiceImpl.class));
        assertSame(builder.get(UnderwayInstallationProvider.class), builder.get(UnderwayInstallationProviderImpl.class));
        // One context object serves both as the ContributionContext that receives a provider and
        // as the ContributionProvider that hands contributions out.
        ContributionContext context1 = builder.get(ContributionContext.class);
        assertInstanceOf(ContributionProviderContextImpl.class, context1);
        assertSame(context1, builder.get(ContributionProvider.class));

        polyScope.stopBundle();
        // Once the bundle has stopped, the lookup yields null, so the binder is unregistered with
        // the bundle.
        assertNull(context.getServiceReference(ServicesBinder.class));
        polyScope.stopFramework();
        // Cleared so stopPolyScope does not stop the bundle and framework a second time.
        polyScope = null;
    }
}
