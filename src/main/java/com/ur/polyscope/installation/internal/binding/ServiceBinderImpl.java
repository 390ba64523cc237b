/*
 * Declares this bundle's injection wiring: interfaces are mapped to implementations, a shared
 * instance and an interceptor are supplied, and two classes are registered for static binding. The
 * interceptor is created in bind and handed to InstallationChangeEventAspect. Its dependencies
 * come through injection. The load step then requests one service so that it is created eagerly
 * rather than on first use.
 */
package com.ur.polyscope.installation.internal.binding;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.installation.InstallationModifier;
import com.ur.polyscope.installation.InstallationNodeProvider;
import com.ur.polyscope.installation.ShutdownHookService;
import com.ur.polyscope.installation.aspect.InstallationChangeEventAspect;
import com.ur.polyscope.installation.contribution.ContributionContext;
import com.ur.polyscope.installation.contribution.ContributionProvider;
import com.ur.polyscope.installation.domain.PostSetInstallation;
import com.ur.polyscope.installation.domain.UnderWayInstallation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.internal.InstallationNodeNameProvider;
import com.ur.polyscope.installation.internal.TextResource;
import com.ur.polyscope.installation.internal.UnderwayInstallationProviderImpl;
import com.ur.polyscope.installation.internal.aspect.InstallationChangeEventInterceptor;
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

import org.aopalliance.intercept.MethodInterceptor;

public class ServiceBinderImpl implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
	binder.bindClass(TextResource.class, TextResourceImpl.class);

        // The aspect class is registered for static binding, and the interceptor is then set on it
        // statically, so intercepted calls use this one instance.
        binder.requestStaticBinding(InstallationChangeEventAspect.class);
        // The interceptor is created here and passed through injectWhenReady, and its event firing
        // needs the lookup that its injected setter receives.
        MethodInterceptor interceptor = binder
                .injectWhenReady(new InstallationChangeEventInterceptor());
        InstallationChangeEventAspect.setInterceptor(interceptor);
        binder.bindClass(RobotInstallationCreator.class, DefaultRobotInstallationCreator.class);
        
        binder.bindClass(ResourceControlService.class, ResourceControlServiceImpl.class);
        
        // One class serves both contribution interfaces and is marked @Singleton; its setter and
        // getContributions share the stored provider only when both bindings resolve to one
        // instance.
        binder.bindClass(ContributionContext.class, ContributionProviderContextImpl.class);
        binder.bindClass(ContributionProvider.class, ContributionProviderContextImpl.class);
        
        binder.bindClass(ShutdownHookService.class, ShutdownHookServiceImpl.class);
        
        binder.bindClass(InstallationLoadingContext.class, InstallationLoadingContextImpl.class);

        binder.bindClass(InstallationNodeProvider.class, InstallationNodeNameProvider.class);
        
        binder.bindClass(ResourceControlRequestService.class, ResourceControlRequestServiceImpl.class);
        
        // This class is bound as a service and as two extension points, and it keeps the underway
        // installation as state, so all of them see the same value only if they resolve to one
        // instance.
        binder.bindClass(UnderwayInstallationProvider.class, UnderwayInstallationProviderImpl.class);
        binder.bindClass(InstallationModifier.class, InstallationModifierImpl.class);
        binder.bindToExtensionPoint(UnderWayInstallation.class, UnderwayInstallationProviderImpl.class);
        binder.bindToExtensionPoint(PostSetInstallation.class, UnderwayInstallationProviderImpl.class);
        
        // Bind a singleton instance of the DriverNodeBuilder
        DriverNodeBuilder driverNodeBuilder = new DriverNodeBuilderImpl();
        // Binding a ready-made instance means every request for DriverNodeBuilder gets this
        // object; static binding is also requested for its class.
        binder.bindInstance(DriverNodeBuilder.class, driverNodeBuilder);
        binder.requestStaticBinding(DriverNodeBuilderImpl.class);
    }
    
    /**
     * The returned instance is discarded; only the side effect of constructing it matters here.
     */
    @Override
    public void load(Builder builder) {
        // Force creation of the ResourceControlRequestService
        builder.get(ResourceControlRequestService.class);
    }
}
