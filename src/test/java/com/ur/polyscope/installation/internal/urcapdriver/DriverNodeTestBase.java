/*
 * Before each test, builds a driver installation node through the base class's injector: the
 * DriverNodeBuilder, its view, and a custom input configuration that writes into a fresh model. A
 * test registers inputs on configuration and calls openNode to show the screen in a frame. It then
 * finds widgets by name and enters values through keypad dialogs. Listener calls land in heard,
 * possibly from another thread, so tests wait for them. After each test every window is disposed.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import static org.junit.jupiter.api.Assertions.fail;

import com.ur.polyscope.host.HostUserInterface;
import com.ur.polyscope.installation.internal.ImageResource;
import com.ur.polyscope.installation.internal.PolyScopeTestBase;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * A driver URCap's installation node made the way PolyScope makes it, shown in a window,
 * with helpers that use its widgets as a user would.
 */
public abstract class DriverNodeTestBase extends PolyScopeTestBase {
    /** Resolves an element to itself as id and to its upper case as display name. */
    protected static final ElementResolver<String> RESOLVER = new ElementResolver<String>() {
        @Override
        public String getId(String element) {
            return element;
        }

        @Override
        public String getDisplayName(String element) {
            // Uses the default locale, so an element "gripper" keeps "gripper" as its id and shows
            // as "GRIPPER".
            return element.toUpperCase();
        }
    };
    /**
     * JUnit makes a new instance per test method by default, so each test starts with an empty
     * model. Tests read input values back from it under keys such as "force_i".
     */
    protected final DataModel model = new DataModel();
    /**
     * Copy-on-write because listeners may add to it from their own thread while the test thread
     * reads it.
     */
    protected final List<Object> heard = new CopyOnWriteArrayList<Object>();
    protected DriverNodeBuilder driverNodeBuilder;
    protected SwingInstallationNodeView view;
    protected CustomUserInputConfiguration configuration;
    /**
     * Set only by openNode, and widget searches it, so calling widget before openNode throws a
     * NullPointerException.
     */
    protected JPanel panel;

    @BeforeEach
    void createConfiguration() throws Exception {
        start();
        driverNodeBuilder = builder.get(DriverNodeBuilder.class);
        view = driverNodeBuilder.createView(new HostUserInterface(), (ImageIcon) ImageResource.linux());
        configuration = driverNodeBuilder.createCustomConfiguration(model);
    }

    @AfterEach
    void closeWindows() {
        // Needed because clickForKeypad takes the first showing JDialog, so a keypad left over
        // from an earlier test could be picked instead.
        for (Window each : Window.getWindows()) {
            each.dispose();
        }
    }

    /** Builds the node's screen in a window and opens it. */
    protected InstallationNodeContribution openNode(PreambleGeneratorService service) {
        InstallationNodeContribution contribution = driverNodeBuilder.createNodeContribution(service, view);
        panel = new JPanel();
        view.buildUI(panel, contribution);
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        contribution.openView();
        return contribution;
    }

    /**
     * Matches the component name, which is the id plus ".InstallationNodeView": widget("force",
     * NumberField.class) looks for "force.InstallationNodeView". A missing widget gives null, and
     * one of another type throws ClassCastException.
     */
    protected <T extends Component> T widget(String id, Class<T> type) {
        return type.cast(find(panel, each -> (id + ".InstallationNodeView").equals(each.getName())));
    }

    /**
     * Depth first in component order: each child is tested before the search goes inside it, and
     * the first match wins. Gives null when nothing matches.
     */
    protected static Component find(Container container, Predicate<Component> wanted) {
        for (Component each : container.getComponents()) {
            if (wanted.test(each)) {
                return each;
            }
            Component inside = each instanceof Container ? find((Container) each, wanted) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /** Clicks the widget, as a user opens the keypad to enter its value. */
    protected static JDialog clickForKeypad(Component widget) {
        // dispatchEvent hands the press at (1,1) straight to the widget's listeners on this
        // thread. The scan below runs right after, so the keypad must already be showing.
        widget.dispatchEvent(new MouseEvent(widget, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false));
        for (Window each : Window.getWindows()) {
            if (each instanceof JDialog && each.isShowing()) {
                return (JDialog) each;
            }
        }
        // fail throws, and its generic return type lets it serve as the return value.
        return fail("no keypad opened");
    }

    protected static JTextField keypadField(JDialog keypad) {
        return (JTextField) find(keypad.getContentPane(), JTextField.class::isInstance);
    }

    /** Enters the text on the keypad; gives null when the keypad took it, else its message, and closes it. */
    protected static String enter(JDialog keypad, String text) {
        keypadField(keypad).setText(text);
        // Fires the field's action listeners as if Enter were pressed.
        keypadField(keypad).postActionEvent();
        // An accepted value makes the keypad dispose itself, so it is no longer displayable. A
        // refused value leaves it open with its message.
        if (!keypad.isDisplayable()) {
            return null;
        }
        // The child components stay readable after dispose. For force in 0..100, entering "120"
        // returns "Value must be between 0 and 100 N".
        keypad.dispose();
        return ((JLabel) find(keypad.getContentPane(), JLabel.class::isInstance)).getText();
    }

    protected static String enterOnKeypad(Component widget, String text) {
        return enter(clickForKeypad(widget), text);
    }

    /** Waits until the value was heard by a listener on its own thread. */
    protected void awaitHeard(Object value) {
        // contains uses equals, so awaitHeard(70) matches an Integer 70 but not a Double 70.0.
        awaitTrue(() -> heard.contains(value));
    }

    protected static <T> InputValidator<T> validator(final Predicate<T> valid, final String message) {
        return new InputValidator<T>() {
            @Override
            public boolean isValid(T value) {
                return valid.test(value);
            }

            @Override
            public String getMessage(T value) {
                return message;
            }
        };
    }

    /**
     * Returns once everything queued earlier on the event dispatch thread has run. invokeAndWait
     * throws an Error if called from that thread.
     */
    protected static void flushSwing() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }
}
