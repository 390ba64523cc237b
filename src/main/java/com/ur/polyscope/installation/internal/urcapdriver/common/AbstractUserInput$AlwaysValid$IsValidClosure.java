/*
 * Lets UncaughtExceptionAspect run AlwaysValid.isValid through an AspectJ AroundClosure. The state
 * array holds the receiver, the value and the join point in that order, as packed by isValid.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AbstractUserInput$AlwaysValid$IsValidClosure extends AroundClosure {
    public AbstractUserInput$AlwaysValid$IsValidClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput.AlwaysValid target = (AbstractUserInput.AlwaysValid) state[0];
            Object value = state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];
            // run must return an Object, so the boolean result is boxed here, and the caller
            // unboxes it again with Conversions.booleanValue.
            return Conversions.booleanObject(AbstractUserInput.AlwaysValid.isValidBody(target, value, joinPoint));
        }
    }
}
