// Stand-in for PolyScope: the around advice that logs what escapes a method and throws it on.
package com.ur.polyscope.valueobjects.aspects;

import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;

import java.lang.reflect.UndeclaredThrowableException;

import org.aspectj.lang.ProceedingJoinPoint;

public class UncaughtExceptionAspect {
    private static final Logger LOG = LogFactory.createLogger(UncaughtExceptionAspect.class);
    private static final UncaughtExceptionAspect INSTANCE = new UncaughtExceptionAspect();

    public static UncaughtExceptionAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundMethod(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            LOG.error("Uncaught exception in " + joinPoint.getSignature(), e);
            throw e;
        } catch (Throwable t) {
            LOG.error("Uncaught exception in " + joinPoint.getSignature(), t);
            throw new UndeclaredThrowableException(t);
        }
    }
}
