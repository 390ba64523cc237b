/*
 * Wraps intercepted calls and, after each one returns, sends an installation-modified event to
 * every InstallationStateListener when the call returned null or Boolean true. Other results,
 * including false and non-Boolean values, pass through without an event. Events are sent only
 * while the injected lookup reports that an installation exists.
 */
package com.ur.polyscope.installation.internal.aspect;

import com.ur.polyscope.installation.InstallationComponentLookup;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.util.event.EventNotificationService;
import com.ur.util.event.NotificationStrategy;

import javax.inject.Inject;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Interceptor receiving invocation of aspect.
 */
public class InstallationChangeEventInterceptor implements MethodInterceptor {
	
	private InstallationComponentLookup installationLookupService;

    /**
     * Sets installation lookup.
     * @param installationLookupService installation lookup
     */
	@Inject
	void setRobotInstallationLookupService(InstallationComponentLookup installationLookupService) {
        this.installationLookupService = installationLookupService;
    }
	
	/*
	 * (non-Javadoc)
	 * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
	 */
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// The target runs first, so the event follows a completed change; an exception from it
		// propagates and no event is sent.
		Object result = invocation.proceed();
		// A null result, such as from a void method, counts as a change; null is never a Boolean,
		// so at most one event is fired per call.
		if(result == null) {
		    this.fireInstallationChangedEvent();
		}
		if(this.isTrue(result)) {
			this.fireInstallationChangedEvent();
		}
		return result;
	}
	
	private boolean isTrue(Object result) {
		if(result instanceof Boolean) {
			if(((Boolean) result).booleanValue()) {
				return true;
			}
		}
		return false;
	}
	
	private void fireInstallationChangedEvent() {
	    if(installationLookupService.hasInstallation()) {
    		EventNotificationService.notify(InstallationStateListener.class, new NotificationStrategy<InstallationStateListener>() {
                @Override
                public void notify(InstallationStateListener listener) {
                    listener.installationModified();
                }
            });
	    }
	}
}
