/*
 * Wraps one addFiller call so AspectJ around advice can run it later: the constructor stores the
 * receiver and join point, and run unpacks them and calls addFiller_aroundBody58.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure59 extends AroundClosure {
    public CustomUserInputConfigurationImpl$AjcClosure59(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = super.state;
        CustomUserInputConfigurationImpl.addFiller_aroundBody58((CustomUserInputConfigurationImpl)state[0], (JoinPoint)state[1]);
        // The wrapped body returns nothing, so null is handed back to the advice as the closure
        // result.
        return null;
    }
}
