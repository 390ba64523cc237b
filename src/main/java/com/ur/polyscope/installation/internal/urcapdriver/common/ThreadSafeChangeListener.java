/*
 * Moves value-change notifications off the caller's thread. onValueChanged does not enqueue
 * directly: it builds a join point and a ValueChangedClosure and hands them to
 * UncaughtExceptionAspect, whose around advice runs the closure, which calls back into
 * doOnValueChanged. That method wraps the listener, value and handlers in a ChangeNotifier and
 * appends it to one static queue shared by all instances. A single daemon thread, started in the
 * static initializer, takes notifiers off that queue and delivers them one at a time in arrival
 * order. RuntimeExceptions from a wrapped listener are logged and passed to the exception handler,
 * so the sender loop keeps running.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.driver.general.userinput.ValueChangedListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A {@link ValueChangedListener} that forwards {@code onValueChanged} calls to a
 * separate thread owned by this class.
 */
public class ThreadSafeChangeListener<T> implements ValueChangedListener<T> {

    /**
     * There is one queue and one thread for the whole class, so notifications from every instance
     * are delivered serially in the order they were added.
     */
    private static final BlockingQueue<ChangeNotifier> CHANGE_NOTIFIERS;
    private static final Thread EVENT_THREAD;

    private final ValueChangedListener listener;
    private final ExceptionHandler exceptionHandler;
    private final ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;

    private static JoinPoint.StaticPart onValueChangedJoinPoint;

    static {
        // Must run before any instance exists, because onValueChanged reads the static join point
        // part it fills; static initialization order guarantees this.
        initJoinPoints();
        CHANGE_NOTIFIERS = new LinkedBlockingDeque<>();
        EVENT_THREAD =
                new Thread(new ValueChangedSender(CHANGE_NOTIFIERS), "ValueChange - Sender");
        // Daemon status lets the JVM exit while this thread is blocked in take.
        EVENT_THREAD.setDaemon(true);
        EVENT_THREAD.start();
    }


    public ThreadSafeChangeListener(ValueChangedListener<T> listener,
            ExceptionHandler exceptionHandler,
            ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
        this.listener = listener;
        this.exceptionHandler = exceptionHandler;
        this.consoleLoggerExceptionHandler = consoleLoggerExceptionHandler;
    }


    @Override
    public void onValueChanged(T value) {
        // Runs the body through the uncaught exception aspect
        JoinPoint joinPoint = Factory.makeJP(onValueChangedJoinPoint, this, this, value);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] state = new Object[]{this, value, joinPoint};
        // ValueChangedClosure.run unpacks state by position as listener, value, join point, so
        // changing this array's layout breaks the casts there.
        aspect.aroundMethod(new ValueChangedClosure(state).linkClosureAndJoinPoint(69648));
    }


    static final void doOnValueChanged(ThreadSafeChangeListener self, Object value,
            JoinPoint joinPoint) {
        ChangeNotifier changeNotifier = new ChangeNotifier(self.listener, value,
                self.exceptionHandler, self.consoleLoggerExceptionHandler);
        // add on an unbounded LinkedBlockingDeque does not block, so the caller returns at once
        // and delivery happens later on the sender thread.
        CHANGE_NOTIFIERS.add(changeNotifier);
    }


    static class ValueChangedSender implements Runnable {

        private final BlockingQueue<ChangeNotifier> notifiers;
        volatile boolean shuttingDown;


        public ValueChangedSender(BlockingQueue<ChangeNotifier> notifiers) {
            this.notifiers = notifiers;
            // The hook only sets the flag; a thread waiting in take keeps waiting, and the loop
            // sees the flag only after the next notifier arrives or an interrupt.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    shuttingDown = true;
                }
            });
        }


        @Override
        public void run() {
            while (!shuttingDown) {
                try {
                    ChangeNotifier notifier = notifiers.take();
                    notifier.send();
                } catch (InterruptedException e) {
                    // Interruption ends the loop, and restoring the interrupt status keeps it
                    // visible to anything further up this thread.
                    shuttingDown = true;
                    Thread.currentThread().interrupt();
                }
            }
        }
    }


    static class ChangeNotifier<T> {

        private final ValueChangedListener<T> listener;
        private final T value;

        private final ExceptionHandler exceptionHandler;
        private final ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler;


        public ChangeNotifier(ValueChangedListener<T> listener, T value,
                ExceptionHandler exceptionHandler,
                ConsoleLoggerExceptionHandler consoleLoggerExceptionHandler) {
            this.listener = listener;
            this.value = value;
            this.exceptionHandler = exceptionHandler;
            this.consoleLoggerExceptionHandler = consoleLoggerExceptionHandler;
        }


        public void send() {
            try {
                listener.onValueChanged(value);
            } catch (RuntimeException e) {
                // getStackTrace()[1] is the frame just below Thread.getStackTrace itself, normally
                // send; both handlers get the same exception and the listener's class.
                consoleLoggerExceptionHandler
                        .logToConsole(e, listener.getClass(), Thread.currentThread().
                                getStackTrace()[1]);

                exceptionHandler
                        .handleException(e, Thread.currentThread().getStackTrace()[1], listener.
                                getClass());
            }
        }
    }

    /**
     * Builds the static part describing execution of the public onValueChanged(Object); each call
     * combines it with its target and argument into a full join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ThreadSafeChangeListener.java",
                ThreadSafeChangeListener.class);
        onValueChangedJoinPoint = factory.
                makeSJP("method-execution", factory.
                        makeMethodSig("1", "onValueChanged",
                                "com.ur.polyscope.installation.internal.urcapdriver.common.ThreadSafeChangeListener",
                                "java.lang.Object", "value", "", "void"), 33);
    }
}
