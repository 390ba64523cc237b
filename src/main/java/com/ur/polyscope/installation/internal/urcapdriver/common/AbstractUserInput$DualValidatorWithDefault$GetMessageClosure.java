/*
 * Lets UncaughtExceptionAspect run DualValidatorWithDefault.getMessage as a closure. run reads the
 * receiver, the checked value and the join point from state at indexes 0, 1 and 2, which matches
 * the array built in getMessage, and returns the text from getMessageBody.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractUserInput$DualValidatorWithDefault$GetMessageClosure extends AroundClosure {
    public AbstractUserInput$DualValidatorWithDefault$GetMessageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput.DualValidatorWithDefault target = (AbstractUserInput.DualValidatorWithDefault) state[0];
            Object t = state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];
            return AbstractUserInput.DualValidatorWithDefault.getMessageBody(target, t, joinPoint);
        }
    }
}
