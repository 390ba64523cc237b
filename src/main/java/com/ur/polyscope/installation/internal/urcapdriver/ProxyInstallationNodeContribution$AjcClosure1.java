/*
 * AspectJ around-closure for openView: run casts the stored state back to the contribution and
 * join point and calls openView_aroundBody0.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProxyInstallationNodeContribution$AjcClosure1 extends AroundClosure {
    public ProxyInstallationNodeContribution$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        final Object[] state = super.state;
        ProxyInstallationNodeContribution.openView_aroundBody0((ProxyInstallationNodeContribution)state[0], (JoinPoint)state[1]);
        // openView returns void, so the closure reports null to the advice.
        return null;
    }
}
