/*
 * Closure run by the uncaught exception aspect: run ignores its arguments, unpacks the captured
 * state array and enqueues the notification through doOnValueChanged, returning null.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ValueChangedClosure extends AroundClosure {


    public ValueChangedClosure(Object[] args) {
        super(args);
    }


    public Object run(Object[] args) {
        Object[] state = super.state;
        ThreadSafeChangeListener.doOnValueChanged((ThreadSafeChangeListener) state[0],
                state[1], (JoinPoint) state[2]);
        return null;
    }
}
