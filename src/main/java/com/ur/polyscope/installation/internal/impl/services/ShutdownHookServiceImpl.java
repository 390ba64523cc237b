/*
 * Collects runnables per shutdown stage and runs them from one JVM shutdown hook, stage by stage,
 * in the order Stage declares its values.
 */
package com.ur.polyscope.installation.internal.impl.services;

import com.ur.lang.MapOfIdentityLists;
import com.ur.polyscope.installation.ShutdownHookService;
import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShutdownHookServiceImpl implements ShutdownHookService {
    private static final Logger LOG = LogFactory.createLogger(ShutdownHookServiceImpl.class);

    private MapOfIdentityLists stageToHooks = new MapOfIdentityLists();
    private Set<Runnable> runnables = new HashSet<Runnable>();

    @Inject
    public ShutdownHookServiceImpl() {
	Runtime.getRuntime().addShutdownHook(new Thread() {
	    public void run() {
		shutdown();
	    }
	});
    }

    @Override
    public void addShutdownHook(Stage stage, Runnable runnable) {
	// A runnable may be registered only once across all stages; a second registration throws.
	if (runnables.contains(runnable)) {
	    throw new IllegalArgumentException("Hook previously registered");
	}
	runnables.add(runnable);

	stageToHooks.put(stage, runnable);
    }

    void shutdown() {
	for (Stage stage : ShutdownHookService.Stage.values()) {
	    // Each hook runs in its own try block, so a failing hook is logged and the rest still run.
	    for (Object hook : stageToHooks.get(stage)) {
		try {
		    ((Runnable) hook).run();
		} catch (Exception e) {
		    LOG.error("Shutdown hook failed to execute", e);
		}
	    }
	}
    }
}
