// Stand-in for PolyScope: the example. It starts PolyScope, creates the default installation and shows the
// installation node of a small sample driver URCap in a window; when the window closes it prints the driver's
// script preamble and data model, and stops the bundle and the framework.
package com.ur.polyscope.host;

import com.ur.injection.Builder;
import com.ur.polyscope.installation.InstallationListener;
import com.ur.polyscope.installation.InstallationNodeProvider;
import com.ur.polyscope.installation.internal.ImageResource;
import com.ur.polyscope.installation.resource.ResourceControlSettings;
import com.ur.polyscope.installation.services.RobotInstallationCreator;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.PreambleGeneratorService;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.DoubleUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.IntegerUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.StringUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.BooleanUserInput;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.util.event.EventNotificationService;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SampleDriverExample {

    public static void main(String[] args) throws Exception {
        final PolyScope polyScope = new PolyScope();
        Builder builder = polyScope.getBuilder();
        builder.get(InstallationSite.class).setInstallation(builder.get(RobotInstallationCreator.class)
                .createDefaultWith("default", Set.of(new ResourceControlSettings())));
        EventNotificationService.notify(InstallationListener.class, listener -> listener.onInstallationEvent(
                new InstallationListener.Event(InstallationListener.EventType.INSTALLATION_READY)));
        SwingUtilities.invokeLater(() -> showSampleDriver(polyScope));
    }

    private static void showSampleDriver(final PolyScope polyScope) {
        InstallationNodeProvider names = polyScope.getBuilder().get(InstallationNodeProvider.class);
        DriverNodeBuilder driverNodeBuilder = polyScope.getBuilder().get(DriverNodeBuilder.class);
        SwingInstallationNodeView view = driverNodeBuilder.createView(new HostUserInterface(), (ImageIcon) ImageResource.linux());
        final DataModel model = new DataModel();
        SampleDriver driver = new SampleDriver(driverNodeBuilder.createCustomConfiguration(model));
        final InstallationNodeContribution contribution = driverNodeBuilder.createNodeContribution(driver, view);

        JPanel panel = new JPanel();
        view.buildUI(panel, contribution);
        contribution.openView();
        JFrame frame = new JFrame(names.installationTabTranslation() + " > " + names.installationNodeTranslation());
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                contribution.closeView();
                ScriptWriter writer = new ScriptWriter();
                contribution.generateScript(writer);
                System.out.print(writer);
                System.out.println(model);
                polyScope.stopBundle();
                try {
                    polyScope.stopFramework();
                } catch (Exception failure) {
                    throw new IllegalStateException(failure);
                }
            }
        });
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
    }

    /** A driver URCap with one input of each kind; its preamble uses their values. */
    private static class SampleDriver implements PreambleGeneratorService {
        private static final ElementResolver<String> RESOLVER = new ElementResolver<String>() {
            @Override
            public String getId(String element) {
                return element;
            }

            @Override
            public String getDisplayName(String element) {
                return element.toUpperCase();
            }
        };
        private final BooleanUserInput enabled;
        private final IntegerUserInput force;
        private final DoubleUserInput speed;
        private final StringUserInput name;
        private final StringUserInput address;
        private final SelectableUserInput<String> mode;
        private final SelectableUserInput<String> size;

        SampleDriver(CustomUserInputConfiguration configuration) {
            configuration.setDescriptionText("Sample gripper: set how it grips.");
            enabled = configuration.registerBooleanInput("enabled", "Enabled", true);
            force = configuration.registerIntegerInput("force", "Force", "N", 40, 0, 100);
            speed = configuration.registerDoubleInput("speed", "Speed", "mm/s", 50.0, 0.0, 150.0);
            name = configuration.registerStringInput("name", "Name", "gripper");
            address = configuration.registerIPAddressInput("address", "IP address", "127.0.0.1");
            mode = configuration.registerComboBoxInput("mode", "Mode", "Select a mode", List.of("grip", "release"), RESOLVER);
            size = configuration.registerPreselectedComboBoxInput("size", "Size", "small", List.of("small", "large"), RESOLVER);
            configuration.addText("Note", "Values are kept in the installation.");
            configuration.addFiller();
        }

        @Override
        public void generatePreamble(ScriptWriter writer) {
            writer.appendLine("gripper_enabled = " + (enabled.getValue() ? "True" : "False"));
            writer.appendLine("gripper_force = " + force.getValue());
            writer.appendLine("gripper_speed = " + speed.getValue());
            writer.appendLine("gripper_name = \"" + name.getValue() + "\"");
            writer.appendLine("gripper_address = \"" + address.getValue() + "\"");
            writer.appendLine("gripper_mode = \"" + mode.getValue() + "\"");
            writer.appendLine("gripper_size = \"" + size.getValue() + "\"");
        }
    }
}
