/*
 * Closure used by KeyboardValueCallback.onOk: when UncaughtExceptionAspect runs it, it calls
 * onOkBody with the callback, value and join point taken from state indexes 0 to 2, ignores args
 * and returns null.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KeyboardValueClosure extends AroundClosure {

    public KeyboardValueClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        KeyboardValueCallback.onOkBody((KeyboardValueCallback) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
