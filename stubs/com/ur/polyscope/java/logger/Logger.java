// Stand-in for PolyScope: its logger, over java.util.logging.
package com.ur.polyscope.java.logger;

import java.util.logging.Level;

public class Logger {
    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }
}
