/*
 * Closure that UncaughtExceptionAspect calls to perform AbstractUserInput.getValue. Its state
 * holds only two entries, the input and the join point, because getValue takes no argument.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbstractUserInput$GetValueClosure extends AroundClosure {
    public AbstractUserInput$GetValueClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        {
            Object[] state = super.state;
            AbstractUserInput target = (AbstractUserInput) state[0];
            JoinPoint joinPoint = (JoinPoint) state[1];
            return AbstractUserInput.getValueBody(target, joinPoint);
        }
    }
}
