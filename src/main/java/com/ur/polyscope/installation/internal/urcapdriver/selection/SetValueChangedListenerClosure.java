/*
 * Stores the input, the listener (which may be null) and the join point in that order, matching
 * the array setValueChangedListener builds, and passes them to setValueChangedListenerImpl when
 * run is called.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetValueChangedListenerClosure extends AroundClosure {
    public SetValueChangedListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        ComboBoxInput.setValueChangedListenerImpl((ComboBoxInput)state[0], (ValueChangedListener)state[1], (JoinPoint)state[2]);
        return null;
    }
}
