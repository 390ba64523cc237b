/*
 * Wraps one setDescriptionText call for AspectJ around advice: the constructor stores the captured
 * state, and run casts it back and calls setDescriptionText_aroundBody62.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure63 extends AroundClosure {
    public CustomUserInputConfigurationImpl$AjcClosure63(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = super.state;
        // The state order is receiver, String, JoinPoint. The run argument array is ignored in
        // favour of the stored state.
        CustomUserInputConfigurationImpl.setDescriptionText_aroundBody62((CustomUserInputConfigurationImpl)state[0], (String)state[1], (JoinPoint)state[2]);
        return null;
    }
}
