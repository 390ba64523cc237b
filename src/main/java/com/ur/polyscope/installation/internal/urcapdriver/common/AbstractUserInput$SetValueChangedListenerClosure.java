/*
 * Closure that lets UncaughtExceptionAspect run AbstractUserInput.setValueChangedListener. Its
 * state carries the input, the new listener (which may be null) and the join point.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractUserInput$SetValueChangedListenerClosure extends AroundClosure {
    public AbstractUserInput$SetValueChangedListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput target = (AbstractUserInput) state[0];
            // The cast needs index 1 to hold a ValueChangedListener or null, and
            // setValueChangedListener places its argument there.
            ValueChangedListener listener = (ValueChangedListener) state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];
            AbstractUserInput.setValueChangedListenerBody(target, listener, joinPoint);
            // The wrapped method is void, so run reports null.
            return null;
        }
    }
}
