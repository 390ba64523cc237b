/*
 * Holds the listener, the element and the join point in that index order, matching the array
 * ElementValueListener builds. When run is called, it passes them to onValueChangedImpl and
 * returns null.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElementValueListenerClosure extends AroundClosure {
    public ElementValueListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ElementValueListener.onValueChangedImpl((ElementValueListener)state[0], (ComboBoxElement)state[1], (JoinPoint)state[2]);
        return null;
    }
}
