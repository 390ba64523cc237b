// Stand-in for PolyScope: the aspect that runs the changing calls of installation components through its interceptor.
package com.ur.polyscope.installation.aspect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.Callable;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

public final class InstallationChangeEventAspect {
    private static MethodInterceptor interceptor;

    private InstallationChangeEventAspect() {
    }

    public static void setInterceptor(MethodInterceptor interceptor) {
        InstallationChangeEventAspect.interceptor = interceptor;
    }

    /** Runs a changing call of the component through the interceptor. */
    public static Object around(final Object component, final Object[] arguments, final Callable<Object> call) {
        MethodInvocation invocation = new MethodInvocation() {
            @Override
            public Object proceed() throws Throwable {
                return call.call();
            }

            @Override
            public Object getThis() {
                return component;
            }

            @Override
            public Object[] getArguments() {
                return arguments;
            }

            // getMethod and getStaticPart give null in this stub, unlike an AOP Alliance
            // MethodInvocation, where both give the Method being called.
            @Override
            public Method getMethod() {
                return null;
            }

            @Override
            public AccessibleObject getStaticPart() {
                return null;
            }
        };
        try {
            return interceptor == null ? invocation.proceed() : interceptor.invoke(invocation);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new UndeclaredThrowableException(t);
        }
    }
}
