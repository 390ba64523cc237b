/*
 * Checks the driver node's combo box inputs, using configuration, model, the widget lookup and the
 * heard list inherited from DriverNodeTestBase. It covers storing a selection in the data model
 * and telling the listener, and how a stored id that has left a dynamic list is shown. It also
 * covers the errors for an empty list, repeated ids and a preselection outside the list.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxElement;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxModel;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.DuplicateElementID;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementListCannotBeEmpty;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.ElementResolver;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.InvalidSelection;
import com.ur.urcap.api.contribution.driver.general.userinput.selectableinput.SelectableUserInput;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class ComboBoxInputTest extends DriverNodeTestBase {

    @Test
    void theChosenElementIsStoredAndToldToTheListener() {
        SelectableUserInput<String> mode = configuration.registerComboBoxInput("mode", "Mode", "Select a mode",
                List.of("grip", "release"), RESOLVER);
        SelectableUserInput<String> size = configuration.registerPreselectedComboBoxInput("size", "Size", "small",
                List.of("small", "large"), RESOLVER);
        openNode(writer -> { });
        JComboBox modeBox = widget("mode", JComboBox.class);
        // Without a preselection the box starts on a placeholder item, and nothing is stored under
        // "mode_select".
        assertTrue(((ComboBoxElement) modeBox.getSelectedItem()).isPlaceholder());
        assertFalse(model.isSet("mode_select"));
        // Display names come from RESOLVER; here the preselected "small" shows as "SMALL".
        assertEquals("SMALL", ((ComboBoxElement) widget("size", JComboBox.class).getSelectedItem()).getDisplayName());
        assertEquals("small", size.getValue());

        mode.setValueChangedListener(heard::add);
        // Index 2 is "release": the placeholder is at 0 and "grip" at 1.
        modeBox.setSelectedIndex(2);

        // The choice is stored as its id under "mode_select" and as its display name under
        // "mode_selectDisplayName".
        assertEquals("release", model.get("mode_select", ""));
        assertEquals("RELEASE", model.get("mode_selectDisplayName", ""));
        assertEquals("release", mode.getValue());
        // awaitHeard waits for the listener call instead of reading heard at once.
        awaitHeard("release");
    }

    @Test
    void aStoredIdNoLongerInTheDynamicListShowsAsAnError() {
        // A mutable list that the model returns on each call, so removing "old" later changes what
        // the box offers.
        final List<String> tools = new ArrayList<String>(List.of("old", "new"));
        ((CustomUserInputConfigurationImpl) configuration).registerDynamicComboBoxInput("tool", "Tool", new ComboBoxModel<String>() {
            @Override
            public ElementResolver<String> getResolver() {
                return RESOLVER;
            }

            @Override
            public List<String> getList() {
                return tools;
            }
        });
        InstallationNodeContribution contribution = openNode(writer -> { });
        JComboBox toolBox = widget("tool", JComboBox.class);
        // Selects "old", the first element after the placeholder, while it is still in the list.
        toolBox.setSelectedIndex(1);
        assertNotEquals(Color.RED, rendered(toolBox).getForeground());

        tools.remove("old");
        // Reopening the view rereads the list. The stored "old" is no longer in it but is still
        // shown, marked undefined and drawn in red.
        contribution.openView();

        ComboBoxElement shown = (ComboBoxElement) toolBox.getSelectedItem();
        assertEquals("OLD", shown.getDisplayName());
        assertFalse(shown.isDefined());
        assertEquals(Color.RED, rendered(toolBox).getForeground());
    }

    @Test
    void anEmptyListDuplicateIdsOrASelectionOutsideTheListAreRefused() {
        // Each of these misuses is refused at registration, before any view is opened.
        assertThrows(ElementListCannotBeEmpty.class,
                () -> configuration.registerComboBoxInput("mode", "Mode", "", List.<String>of(), RESOLVER));
        assertThrows(DuplicateElementID.class,
                () -> configuration.registerComboBoxInput("mode", "Mode", "", List.of("grip", "grip"), RESOLVER));
        assertThrows(InvalidSelection.class,
                () -> configuration.registerPreselectedComboBoxInput("size", "Size", "huge", List.of("small"), RESOLVER));
    }

    private static Component rendered(JComboBox comboBox) {
        // Asks the renderer for the component it would draw for the selected item; index -1 is
        // what Swing uses for a combo box's closed display.
        return comboBox.getRenderer().getListCellRendererComponent(new JList(), comboBox.getSelectedItem(), -1, false, false);
    }
}
