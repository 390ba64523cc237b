/*
 * Closure through which UncaughtExceptionAspect invokes DualValidatorWithDefault.isValid. isValid
 * builds the state array as receiver, value and join point, and run forwards them to isValidBody.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AbstractUserInput$DualValidatorWithDefault$IsValidClosure extends AroundClosure {
    public AbstractUserInput$DualValidatorWithDefault$IsValidClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput.DualValidatorWithDefault target = (AbstractUserInput.DualValidatorWithDefault) state[0];
            Object t = state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];
            // The boolean is boxed because run returns Object, and isValid unboxes it with
            // Conversions.booleanValue, so the two conversions must stay paired.
            return Conversions.booleanObject(AbstractUserInput.DualValidatorWithDefault.isValidBody(target, t, joinPoint));
        }
    }
}
