/*
 * Carries the input at index 0 and the join point at index 1, and returns getValueImpl's result as
 * the value of the advised getValue call.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetValueClosure extends AroundClosure {
    public GetValueClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        return ComboBoxInput.getValueImpl((ComboBoxInput)state[0], (JoinPoint)state[1]);
    }
}
