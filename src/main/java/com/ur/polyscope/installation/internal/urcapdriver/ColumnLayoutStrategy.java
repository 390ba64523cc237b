/*
 * Lays out installation-node widgets in a two-column form through a FormBuilder. Elements passed
 * to add are paired: the first is held back and written with the second as a row of labels
 * followed by a row of components. Widths, icon size and label spacing come from setters whose
 * fields are read directly by the header and add calls, so those setters should run first.
 * finalizeLayout writes a leftover unpaired element. Text fields open an on-screen string keyboard
 * on mouse press through ShowKeyboardOnClick, whose callback writes the result back to the user
 * input and the field.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.FormBuilder;
import com.ur.swing.WidgetFactory;
import com.ur.swing.number.NumberField;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.util.swing.HTML;

import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ColumnLayoutStrategy implements ViewElementLayoutStrategy {
    private final WidgetFactory widgetFactory;
    private final FormBuilder panel;
    private final UserInteraction userInteraction;

    /**
     * Null until setLabelAndComponentWidths is called; the label and component calls below pass
     * these as they are.
     */
    private FormBuilder.PanelConstraints labelWidth;
    private FormBuilder.PanelConstraints componentWidth;
    private FormBuilder.PanelConstraints headerWidth;
    /**
     * Zero until setHeaderAndIconWidth is called; while it is zero, CleanJLabel leaves icons set
     * later unscaled.
     */
    private int iconSize;
    private boolean addLabelSpacer;

    public ColumnLayoutStrategy(WidgetFactory widgetFactory, FormBuilder panel,
                                UserInteraction userInteraction) {
        this.widgetFactory = widgetFactory;
        this.panel = panel;
        this.userInteraction = userInteraction;
    }

    public void setLabelAndComponentWidths(FormBuilder.PanelConstraints labelWidth, FormBuilder.PanelConstraints componentWidth) {
        this.labelWidth = labelWidth;
        this.componentWidth = componentWidth;
    }

    public void setHeaderAndIconWidth(FormBuilder.PanelConstraints headerWidth, int iconSize) {
        this.headerWidth = headerWidth;
        this.iconSize = iconSize;
    }


    public void setAddLabelSpacer(boolean addLabelSpacer) {
        this.addLabelSpacer = addLabelSpacer;
    }

    @Override
    public JTextField createTextField(AbstractUserInput<String> userInput) {
        KeyboardInputFactory keyboardInputFactory = userInteraction.getKeyboardInputFactory();
        JTextField textField = new JTextField();
        // The field's text is set by KeyboardValueCallback once the keyboard entry is confirmed.
        textField.setHorizontalAlignment(SwingConstants.RIGHT);
        textField.addMouseListener(new ShowKeyboardOnClick(userInput, keyboardInputFactory));
        return textField;
    }

    @Override
    public NumberField createNumberField(ActionListener setValue) {
        return widgetFactory.createNumberField(setValue);
    }

    @Override
    public JLabel createLabel(String text, Icon icon) {
        // The cast requires an ImageIcon; any other Icon type raises ClassCastException. The size
        // is also passed to the label so that later setIcon calls scale too.
        Icon scaledIcon = LogoLabelFactory.createScaledLogo((ImageIcon) icon, iconSize, iconSize);
        return new CleanJLabel(HTML.unHtml(text), scaledIcon, iconSize);
    }

    @Override
    public void setHeader(String headerText) {
        this.panel.description(headerText, headerWidth, FormBuilder.PanelConstraints.SPAN_3_ROWS).end(3);
        this.panel.end();
    }

    @Override
    public void setHeader(String headerText, Icon logo) {
        JLabel image = new JLabel();
        image.setIcon(logo);
        image.setHorizontalAlignment(SwingConstants.RIGHT);
        // The logo label spans three rows and two columns beside the three-row description.
        this.panel.description(headerText, headerWidth, FormBuilder.PanelConstraints.SPAN_3_ROWS).
                label(image, new FormBuilder.PanelConstraints[]{FormBuilder.PanelConstraints.SPAN_3_ROWS, FormBuilder.PanelConstraints.SPAN_2_COLUMNS}).end(3);
        this.panel.end();
    }

    /**
     * JLabel that strips HTML from text set after construction and scales icons set later to the
     * configured size.
     */
    private static class CleanJLabel extends JLabel {
        private final int iconSize;

        public CleanJLabel(String s, Icon scaledIcon, int iconSize) {
            super(s, scaledIcon, LEFT);
            this.iconSize = iconSize;
        }

        @Override
        public void setIcon(Icon icon) {
            // Icons set later are scaled to the configured icon size as well
            if (icon != null && iconSize != 0) {
                Icon scaledIcon = LogoLabelFactory.createScaledLogo((ImageIcon) icon, iconSize, iconSize);
                super.setIcon(scaledIcon);
            } else {
                super.setIcon(icon);
            }
        }

        @Override
        public void setText(String text) {
            super.setText(HTML.unHtml(text));
        }

    }

    /**
     * First element of a pending pair; a null labelLeft means no element is waiting.
     */
    private String labelLeft;
    private JComponent widgetLeft;

    @Override
    public void add(String label, JComponent component) {
        // Example: add("A", a) only stores A and a. Then add("B", b) writes the labels A and B as
        // one row and a, spacer, b as the next row, and clears the pending pair. A third add
        // starts a new pair.
        if (labelLeft == null) {
            labelLeft = label;
            widgetLeft = component;
        } else {
            this.panel.label(HTML.unHtml(labelLeft), this.labelWidth);

            // The spacer between the two labels is optional, while the component row has a spacer
            // between its widgets in every case.
            if (addLabelSpacer) {
                this.panel.spacer();
            }

            this.panel.label(HTML.unHtml(label), this.labelWidth).end();
            this.panel.component(widgetLeft, this.componentWidth).
                    spacer().component(component, this.componentWidth).end();
            labelLeft = null;
            widgetLeft = null;
        }
    }

    @Override
    public void finalizeLayout() {
        // With an odd number of adds, the last element would otherwise never reach the form; it
        // gets its own label row and component row.
        if (labelLeft != null) {
            this.panel.label(HTML.unHtml(labelLeft), this.labelWidth).end().
                    component(widgetLeft, this.componentWidth).end();
        }
    }

    /**
     * userInput is package-visible so KeyboardValueCallback, which holds this listener as its
     * owner, can write the entered value to it.
     */
    static class ShowKeyboardOnClick extends MouseAdapter {
        final AbstractUserInput<String> userInput;
        private final KeyboardInputFactory keyboardInputFactory;

        public ShowKeyboardOnClick(AbstractUserInput<String> userInput, KeyboardInputFactory keyboardInputFactory) {
            this.userInput = userInput;
            this.keyboardInputFactory = keyboardInputFactory;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // Cast to JTextField; in this class the listener is only attached to fields made by
            // createTextField.
            JTextField textField = (JTextField) e.getSource();
            KeyboardTextInput keyboardInput = createKeyboard(keyboardInputFactory);
            // The keyboard gets the input's validator for checking entries and starts from the
            // input's stored value, not from the field's text.
            keyboardInput.setErrorValidator(userInput.getValidator());
            keyboardInput.setInitialValue(userInput.getValue());
            // A new keyboard is created on every press; the callback keeps this listener and the
            // field so it can update both on confirmation.
            keyboardInput.show(textField, new KeyboardValueCallback(this, textField));
        }

        private KeyboardTextInput createKeyboard(KeyboardInputFactory keyboardInputFactory) {
            return keyboardInputFactory.createStringKeyboardInput();
        }

    }

}
