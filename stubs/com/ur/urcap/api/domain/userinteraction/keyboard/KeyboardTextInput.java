// Stand-in for PolyScope's URCap API: the keyboard for a text; it refuses what its validator refuses.
package com.ur.urcap.api.domain.userinteraction.keyboard;

import com.ur.swing.Keypad;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import javax.swing.JTextField;

public class KeyboardTextInput {
    private InputValidator<String> validator;
    private String initialValue = "";

    public void setErrorValidator(InputValidator<String> validator) {
        this.validator = validator;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public void show(JTextField textField, final KeyboardInputCallback<String> callback) {
        Keypad.show(textField, initialValue, text -> {
            if (validator != null && !validator.isValid(text)) {
                return validator.getMessage(text);
            }
            callback.onOk(text);
            return null;
        });
    }
}
