/*
 * Closure through which UncaughtExceptionAspect runs BasicInstallationNodeView.buildUIBody. The
 * constructor stores the state array built in buildUI, and run unpacks it by position.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.urcap.api.contribution.InstallationNodeContribution;

import javax.swing.JPanel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BasicInstallationNodeViewBuildUIClosure extends AroundClosure {

    public BasicInstallationNodeViewBuildUIClosure(Object[] state) {
        super(state);
    }

    /**
     * args is ignored; indexes 0 to 3 of state must hold view, panel, contribution and join point.
     * Returns null because buildUI is void.
     */
    public Object run(Object[] args) {
        Object[] state = super.state;
        BasicInstallationNodeView.buildUIBody((BasicInstallationNodeView) state[0], (JPanel) state[1],
                (InstallationNodeContribution) state[2], (JoinPoint) state[3]);
        return null;
    }
}
