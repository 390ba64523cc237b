// Stand-in for PolyScope: logs an exception thrown by a URCap's code to the console.
package com.ur.polyscope.urcaps;

public interface ConsoleLoggerExceptionHandler {

    void logToConsole(Throwable throwable, Class<?> source, StackTraceElement exitPoint);
}
