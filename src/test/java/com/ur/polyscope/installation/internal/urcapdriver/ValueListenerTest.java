/*
 * Checks that exceptions from URCap code run by the node reach both exception handlers; the code
 * is a value listener and an extra validator. The java.util.logging logger named after
 * HostExceptionHandler gets a Handler that records each record's throwable. System.err is
 * redirected into a buffer and restored afterwards, so later tests print to the real stream again.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.host.HostExceptionHandler;
import com.ur.swing.number.NumberField;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The URCap's code run by the screen: its exceptions go to both of PolyScope's exception handlers. */
class ValueListenerTest extends DriverNodeTestBase {
    /**
     * Kept in a field because the logging manager holds loggers only weakly; without it the logger
     * carrying the handler could be collected.
     */
    private final Logger hostLog = Logger.getLogger(HostExceptionHandler.class.getName());
    /**
     * Copy-on-write because records may be published from the listener's thread.
     */
    private final List<Throwable> handled = new CopyOnWriteArrayList<Throwable>();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream systemErr = System.err;
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            // A record without a throwable would add null and break the exact list check below.
            handled.add(record.getThrown());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @BeforeEach
    void catchTheHandledExceptions() {
        hostLog.addHandler(handler);
        // Autoflush makes each println reach the buffer at once.
        System.setErr(new PrintStream(console, true));
    }

    @AfterEach
    void releaseTheHandledExceptions() {
        hostLog.removeHandler(handler);
        System.setErr(systemErr);
    }

    @Test
    void listenersAreToldOnTheirOwnThreadAndTheirExceptionsDoNotStopLaterChanges() {
        final RuntimeException failure = new IllegalStateException("listener failed");
        BooleanUserInput enabled = configuration.registerBooleanInput("enabled", "Enabled", true);
        enabled.setValueChangedListener(value -> {
            // The thread name goes in before the value, so heard alternates between the two.
            heard.add(Thread.currentThread().getName());
            heard.add(value);
            if (!value) {
                throw failure;
            }
        });
        openNode(writer -> { });
        JCheckBox enabledBox = widget("enabled", JCheckBox.class);

        // First click: true to false, and the listener throws. Second click: false to true.
        enabledBox.doClick();
        enabledBox.doClick();

        awaitHeard(true);
        // Both calls came on the "ValueChange - Sender" thread in order, so the first call's
        // exception did not stop the second.
        assertEquals(List.of("ValueChange - Sender", false, "ValueChange - Sender", true), heard);
        assertEquals(List.of(failure), handled);
        assertTrue(console.toString().contains("listener failed"));
    }

    @Test
    void aFailingExtraValidatorRefusesTheValueAndGoesToBothHandlers() {
        final RuntimeException failure = new IllegalStateException("validator failed");
        IntegerUserInput force = configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        openNode(writer -> { });
        // This validator throws for every value, including the 41 entered below.
        force.setErrorValidator(validator(value -> {
            throw failure;
        }, "Force refused"));

        // A throwing validator counts as a refusal with its message, so force keeps 40.
        assertEquals("Force refused", enterOnKeypad(widget("force", NumberField.class), "41"));

        assertEquals(40, force.getValue());
        assertTrue(handled.contains(failure));
        assertTrue(console.toString().contains("validator failed"));
    }
}
