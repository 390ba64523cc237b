// Stand-in for PolyScope: checks a text field as it changes and shows the message when its text is invalid.
package com.ur.swing.validation;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ValidationDocumentListener implements DocumentListener {
    private final JTextField textField;
    private final ValidationStrategy strategy;

    public ValidationDocumentListener(JTextField textField, ValidationStrategy strategy) {
        this.textField = textField;
        this.strategy = strategy;
    }

    public void update() {
        boolean valid = strategy.isValid(textField.getText());
        textField.setToolTipText(valid ? null : strategy.getErrorMessage(textField.getText()));
        textField.setForeground(valid ? Color.BLACK : Color.RED);
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        update();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        update();
    }
}
