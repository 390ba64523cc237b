/*
 * AspectJ around-closure for generateScript: run unpacks the stored contribution, script writer
 * and join point and calls generateScript_aroundBody4.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.urcap.api.domain.script.ScriptWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProxyInstallationNodeContribution$AjcClosure5 extends AroundClosure {
    public ProxyInstallationNodeContribution$AjcClosure5(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = super.state;
        // The state order receiver, ScriptWriter, JoinPoint must match the array built in
        // generateScript.
        ProxyInstallationNodeContribution.generateScript_aroundBody4((ProxyInstallationNodeContribution)state[0], (ScriptWriter)state[1], (JoinPoint)state[2]);
        return null;
    }
}
