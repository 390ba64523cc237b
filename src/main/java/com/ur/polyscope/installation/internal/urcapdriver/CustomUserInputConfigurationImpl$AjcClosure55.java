/*
 * Wraps one addText call so AspectJ around advice can run it later: the constructor stores the
 * captured arguments, and run casts them back and calls addText_aroundBody54.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import javax.swing.Icon;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomUserInputConfigurationImpl$AjcClosure55 extends AroundClosure {
    public CustomUserInputConfigurationImpl$AjcClosure55(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = super.state;
        // The array passed to run is ignored. The arguments come only from the state captured at
        // construction, in the order receiver, String, Icon, String, JoinPoint, and any other
        // order fails the casts.
        return CustomUserInputConfigurationImpl.addText_aroundBody54((CustomUserInputConfigurationImpl)state[0], (String)state[1], (Icon)state[2], (String)state[3], (JoinPoint)state[4]);
    }
}
