/*
 * Shows a selection input as a non-focusable Swing combo box and keeps it in step with the input's
 * user-input object in both directions. The constructor fills the model from the input's values
 * and selects the current value. It installs a renderer that shows display names and flags
 * undefined entries, then gives the box to the layout strategy. Last, it attaches a listener that
 * writes each user selection back to the input. update() refreshes the model and the selection
 * from the input.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.selection.ComboBoxInput.ComboBoxInputUserInput;
import com.ur.swing.ComboBoxRenderer;
import com.ur.swing.RenderingStrategy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComboBox;

public class ComboBoxFieldView implements ViewElement {

    private final JComboBox comboBox;
    private final ComboBoxInputUserInput userInput;

    public ComboBoxFieldView(
            ViewElementLayoutStrategy layoutStrategy,
            String label,
            ComboBoxInputUserInput userInput
    ) {
        this.userInput = userInput;
        comboBox = new JComboBox<>();

        // The listener is attached last, so the initial setSelectedItem in init cannot trigger it
        // and write the value back into the input.
        init(userInput);
        layout(label, layoutStrategy);
        addListeners(userInput);
    }

    private void init(ComboBoxInputUserInput userInput) {
        comboBox.setFocusable(false);
		// The component name is the input id plus a fixed suffix; for example, id "speed" gives
		// "speed.InstallationNodeView".
		comboBox.setName(userInput.getId() + ".InstallationNodeView");

        updateComboBoxModel(userInput);
        comboBox.setSelectedItem(userInput.getValue());

        ComboBoxRenderer.bindRenderer(comboBox, new RenderingStrategy() {
            @Override
            public String getText(Object value) {
                if (value instanceof ComboBoxElement) {
                    ComboBoxElement comboBoxElement = ((ComboBoxElement) value);
                    return comboBoxElement.getDisplayName();
                }
                return String.valueOf(value);
            }

            @Override
            public Icon getIcon(Object value) {
                return null;
            }

            @Override
            public boolean hasError(Object value) {
                if (value instanceof ComboBoxElement) {
                    ComboBoxElement comboBoxElement = ((ComboBoxElement) value);
                    // Placeholders are never flagged; any other element that is not defined is
                    // drawn as an error.
                    return !comboBoxElement.isPlaceholder() && !comboBoxElement.isDefined();
                }
                return false;
            }
        });
    }

    private void updateComboBoxModel(ComboBoxInputUserInput userInput) {
        // The model is replaced with a fresh copy of the input's values each time, so entries
        // added or removed in the input appear after update().
        Object[] values = userInput.getValues();
        comboBox.setModel(new DefaultComboBoxModel<Object>(values));
    }

    private void layout(String label, ViewElementLayoutStrategy layoutStrategy) {
        layoutStrategy.add(label, this.comboBox);
    }

    private void addListeners(ComboBoxInputUserInput userInput) {
        comboBox.addActionListener(new UpdateDataModelOnSelect(userInput));
    }

	@Override
	public void update() {
        updateComboBoxModel(userInput);
        // Unlike in the constructor, the write-back listener is already attached when these calls
        // run.
        comboBox.setSelectedItem(userInput.getValue());
    }

    private static class UpdateDataModelOnSelect implements ActionListener {
        private final ComboBoxInputUserInput userInput;

        public UpdateDataModelOnSelect(ComboBoxInputUserInput userInput) {
            this.userInput = userInput;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            JComboBox cb = (JComboBox) e.getSource();
            // Every model item is treated as a ComboBoxElement; a null selection is passed on to
            // setValue as null.
            ComboBoxElement selectedItem = (ComboBoxElement) cb.getSelectedItem();
            userInput.setValue(selectedItem);
        }
    }
}
