// Stand-in for PolyScope: handles an exception thrown by a URCap's code.
package com.ur.polyscope.urcaps;

public interface ExceptionHandler {

    void handleException(Throwable throwable, StackTraceElement exitPoint, Class<?> source);
}
