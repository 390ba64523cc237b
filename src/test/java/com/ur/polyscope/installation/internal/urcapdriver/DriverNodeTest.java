/*
 * Checks how a driver node is built from a CustomUserInputConfiguration and shown in a Swing view.
 * It covers the header with description and logo, input widgets laid out in a GridBagLayout and
 * filled from the data model, and the preamble script. It also covers hiding a node with nothing
 * registered, copying a DriverNodeBuilder, live text components, deprecated inputs, repeated ids
 * and the limit of ten elements. openNode, widget, find and flushSwing come from
 * DriverNodeTestBase.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.host.HostUserInterface;
import com.ur.polyscope.installation.contribution.HideableInstallationNodeContribution;
import com.ur.polyscope.installation.internal.ImageResource;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.urcaps.contributions.SwingInstallationNodeViewHasLogo;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.swing.number.NumberField;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.driver.general.userinput.CannotAccessDeprecatedUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.IDAlreadyDefined;
import com.ur.urcap.api.contribution.driver.general.userinput.TextComponent;
import com.ur.urcap.api.contribution.driver.general.userinput.TooManyUserInputsRegistered;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class DriverNodeTest extends DriverNodeTestBase {

    @Test
    void theNodeShowsItsHeaderAndElementsFromTheDataModelAndWritesThePreamble() {
        configuration.setDescriptionText("Sample gripper");
        configuration.registerBooleanInput("enabled", "Enabled", true);
        IntegerUserInput force = configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
        configuration.registerStringInput("name", "Name", "jaws");
        // The model value 70 under "force_i" overrides the default 40, so both the field and the
        // script show 70.
        model.set("force_i", 70);

        // The writer callback reads force.getValue() when the script is generated, so it sees the
        // model value, not the registered default.
        InstallationNodeContribution contribution = openNode(writer -> writer.appendLine("force = " + force.getValue()));

        assertFalse(((HideableInstallationNodeContribution) contribution).isHidden());
        Icon logo = ((SwingInstallationNodeViewHasLogo) view).getLogo();
        assertNotNull(find(panel, each -> each instanceof JLabel && "Sample gripper".equals(((JLabel) each).getText())));
        assertNotNull(find(panel, each -> each instanceof JLabel && ((JLabel) each).getIcon() == logo));
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        JCheckBox enabledBox = widget("enabled", JCheckBox.class);
        NumberField forceField = widget("force", NumberField.class);
        JTextField nameField = widget("name", JTextField.class);
        // The boolean and integer inputs share a row, and the string input sits on a later row.
        assertEquals(layout.getConstraints(enabledBox).gridy, layout.getConstraints(forceField).gridy);
        assertTrue(layout.getConstraints(nameField).gridy > layout.getConstraints(forceField).gridy);
        assertTrue(enabledBox.isSelected());
        assertEquals("70", forceField.getText());
        assertEquals("jaws", nameField.getText());

        ScriptWriter writer = new ScriptWriter();
        contribution.generateScript(writer);
        // generateScript runs the callback, which appends one line ending in a newline.
        assertEquals("force = 70\n", writer.toString());
    }

    @Test
    void aNodeWithNothingRegisteredIsHiddenAndACopyBuildsANodeOfItsOwn() {
        // With nothing registered, the node reports itself hidden.
        assertTrue(((HideableInstallationNodeContribution) driverNodeBuilder.createNodeContribution(writer -> { }, view)).isHidden());
        SwingInstallationNodeView otherView = (panel, contribution) -> { };
        // A view this builder did not create is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> driverNodeBuilder.createNodeContribution(writer -> { }, otherView));

        // The copy has its own view and configuration. The filler added to the copy makes only the
        // copy's node visible, and the original stays hidden.
        DriverNodeBuilder copy = driverNodeBuilder.copy();
        SwingInstallationNodeView copiedView = copy.createView(new HostUserInterface(), null);
        CustomUserInputConfiguration copiedConfiguration = copy.createCustomConfiguration(new DataModel());
        copiedConfiguration.addFiller();

        assertNotSame(configuration, copiedConfiguration);
        assertFalse(((HideableInstallationNodeContribution) copy.createNodeContribution(writer -> { }, copiedView)).isHidden());
        assertTrue(((HideableInstallationNodeContribution) driverNodeBuilder.createNodeContribution(writer -> { }, view)).isHidden());
    }

    @Test
    void aTextShowsItsTextAndIconAndFollowsTheirChanges() throws Exception {
        // The label is found by the plain text "Grip gently", without the HTML markup.
        TextComponent note = configuration.addText("Note", ImageResource.dummy(), "<html>Grip <b>gently</b></html>");
        openNode(writer -> { });
        JLabel label = (JLabel) find(panel, each -> each instanceof JLabel && "Grip gently".equals(((JLabel) each).getText()));
        Icon shownIcon = label.getIcon();
        // The icon is shown 30 high, although the source icon is 16 high.
        assertEquals(30, shownIcon.getIconHeight());

        note.setText("Release");
        note.setIcon(ImageResource.linux());
        // The label shows the changes only after flushSwing; the new icon is a different object,
        // again 30 high.
        flushSwing();

        assertEquals("Release", label.getText());
        assertNotSame(shownIcon, label.getIcon());
        assertEquals(30, label.getIcon().getIconHeight());
    }

    @Test
    void aDeprecatedInputLeavesTheScreenAndCannotBeReadAgain() {
        BooleanUserInput enabled = configuration.registerBooleanInput("enabled", "Enabled", true);
        SelectableUserInput<String> size = configuration.registerPreselectedComboBoxInput("size", "Size", "small", List.of("small"), RESOLVER);
        configuration.registerStringInput("name", "Name", "jaws");

        // deprecateUserInput returns the input's last value, true and "small" here; after that,
        // reading the input throws.
        assertEquals(true, configuration.deprecateUserInput(enabled));
        assertEquals("small", configuration.deprecateUserInput(size));
        assertThrows(CannotAccessDeprecatedUserInput.class, enabled::getValue);
        assertThrows(CannotAccessDeprecatedUserInput.class, size::getValue);

        openNode(writer -> { });
        // Deprecated inputs get no widget, so the lookup yields null, while the remaining input is
        // still shown.
        assertNull(widget("enabled", Component.class));
        assertNull(widget("size", Component.class));
        assertNotNull(widget("name", Component.class));
    }

    @Test
    void aRepeatedIdAndAnEleventhElementAreRefused() {
        BooleanUserInput enabled = configuration.registerBooleanInput("enabled", "Enabled", true);
        List<LogRecord> logged = new ArrayList<LogRecord>();
        Logger aspectLog = Logger.getLogger(UncaughtExceptionAspect.class.getName());
        // The filter collects every record sent to the aspect's logger. add returns true, so
        // records are still published, and the filter is cleared in finally so it does not outlive
        // the test.
        aspectLog.setFilter(logged::add);
        try {
            assertThrows(IDAlreadyDefined.class, () -> configuration.registerStringInput("enabled", "Name", "jaws"));
        } finally {
            aspectLog.setFilter(null);
        }
        // Exactly one record is logged, carrying the IDAlreadyDefined that was also thrown to the
        // caller.
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).getThrown() instanceof IDAlreadyDefined);
        // The enabled input is element 1, so fillers 2 through 10 reach the limit of ten and an
        // eleventh text is refused.
        for (int i = 2; i <= 10; i++) {
            configuration.addFiller();
        }
        assertThrows(TooManyUserInputsRegistered.class, () -> configuration.addText("Note", "eleventh"));

        // Deprecating an input frees a place, so a text can be added as the tenth element and is
        // shown.
        configuration.deprecateUserInput(enabled);
        configuration.addText("Note", "tenth");
        openNode(writer -> { });
        assertNotNull(find(panel, each -> each instanceof JLabel && "tenth".equals(((JLabel) each).getText())));
    }
}
