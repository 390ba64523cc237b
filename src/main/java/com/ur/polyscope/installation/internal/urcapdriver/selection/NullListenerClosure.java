/*
 * When run is called, passes the NullListener, the changed value and the join point from its state
 * into the no-op onValueChangedImpl, and returns null.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NullListenerClosure extends AroundClosure {
    public NullListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ComboBoxInput.NullListener.onValueChangedImpl((ComboBoxInput.NullListener)state[0], state[1], (JoinPoint)state[2]);
        return null;
    }
}
