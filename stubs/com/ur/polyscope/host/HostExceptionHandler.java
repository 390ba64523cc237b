// Stand-in for PolyScope: reports an exception of a URCap's code in PolyScope's log and on the console.
package com.ur.polyscope.host;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;

public class HostExceptionHandler implements ExceptionHandler, ConsoleLoggerExceptionHandler {
    private static final Logger LOG = LogFactory.createLogger(HostExceptionHandler.class);

    @Override
    public void handleException(Throwable throwable, StackTraceElement exitPoint, Class<?> source) {
        LOG.error("URCap code " + source.getName() + " failed at " + exitPoint, throwable);
    }

    @Override
    public void logToConsole(Throwable throwable, Class<?> source, StackTraceElement exitPoint) {
        System.err.println("URCap code " + source.getName() + " threw " + throwable + " at " + exitPoint);
    }
}
