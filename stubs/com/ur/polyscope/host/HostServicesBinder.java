// Stand-in for PolyScope: binds what PolyScope gives the bundle into its injector.
package com.ur.polyscope.host;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.LocaleProvider;
import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.domain.PostCreateInstallation;
import com.ur.polyscope.installation.domain.PostSetInstallation;
import com.ur.polyscope.installation.domain.PreCreateInstallation;
import com.ur.polyscope.installation.services.RobotInstallationSite;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.util.event.EventNotificationService;

import java.util.Locale;

/**
 * Installation, EventManager and ViewContext are classes that the injector makes by itself;
 * EventNotificationService gets the injector's EventManager.
 */
public class HostServicesBinder implements ServicesBinder {

    @Override
    public void bind(Binder binder) {
        binder.bindInstance(LocaleProvider.class, Locale::getDefault);
        binder.requestStaticBinding(EventNotificationService.class);
        binder.bindClass(RobotInstallationSite.class, InstallationSite.class);
        binder.bindClass(InstallationComponentLookup.class, InstallationSite.class);
        binder.bindExtensionPoint(PreCreateInstallation.class);
        binder.bindExtensionPoint(PostCreateInstallation.class);
        binder.bindExtensionPoint(PostSetInstallation.class);
        binder.bindClass(ExceptionHandler.class, HostExceptionHandler.class);
        binder.bindClass(ConsoleLoggerExceptionHandler.class, HostExceptionHandler.class);
    }

    @Override
    public void load(Builder builder) {
        // nothing to start
    }
}
