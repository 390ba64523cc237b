/*
 * Wraps NullListener.onValueChanged for UncaughtExceptionAspect. run unpacks the receiver, the
 * changed value and the join point from state and calls the empty body.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractUserInput$NullListener$OnValueChangedClosure extends AroundClosure {
    public AbstractUserInput$NullListener$OnValueChangedClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput.NullListener target = (AbstractUserInput.NullListener) state[0];
            Object p = state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];
            AbstractUserInput.NullListener.onValueChangedBody(target, p, joinPoint);
            // onValueChanged is void, but run must return an Object, so it returns null and the
            // caller ignores it.
            return null;
        }
    }
}
