/*
 * Shows an IntegerInput as a NumberField. The constructor gets the field from the layout strategy
 * with a listener that parses the field's text back into the input, then sets the integer
 * converter, unit, mode and validation. It adds the field under its label and registers itself as
 * the input's revalidate listener. update pushes the stored value into the field, and onRevalidate
 * re-runs validation only while the field is showing. Unlike the double view, it sets no decimal
 * format.
 */
package com.ur.polyscope.installation.internal.urcapdriver.number;

import com.ur.lang.PrimitiveUtils;
import com.ur.lang.StringUtils;
import com.ur.polyscope.installation.internal.urcapdriver.common.Revalidatable;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberField;
import com.ur.swing.units.ValueConverter;
import com.ur.swing.validation.AutoCorrectionRangeLongDecorator;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IntegerNumberFieldView implements ViewElement, Revalidatable.RevalidateListener {

    private final String label;
    private final IntegerInput userInput;
    private NumberField numberField;


    public IntegerNumberFieldView(ViewElementLayoutStrategy layoutStrategy,
            String label,
            String unit,
            Mode mode,
            IntegerInput userInput) {

        this.label = label;
        this.userInput = userInput;

        // The field must exist before init, layout and revalidate registration, all of which use
        // it.
        this.numberField = layoutStrategy.createNumberField(new SetIntegerValueListener(
                        userInput));
        init(userInput.id, unit, mode, userInput);
        layout(layoutStrategy);
        this.userInput.setRevalidateListener(this);
    }


    private void init(String id, String unit, Mode mode, IntegerInput userInput) {
        this.numberField.setFocusable(false);
        this.numberField.setName(id + ".InstallationNodeView");

        // Uses the integer converter, where the double view uses the dummy converter.
        this.numberField.setValueConverter(ValueConverter.INTEGER_CONVERTER);

        this.numberField.setMode(mode);
        this.numberField.setUnit(unit);

        this.numberField.setErrorValidationStrategy(adaptValidator(userInput));
    }


    private AutoCorrectionRangeLongDecorator adaptValidator(IntegerInput userInput) {
        InputValidator<Integer> validator = userInput.getValidator();

        ValidationStrategy validationStrategy =
                new IntegerValidationStrategy(validator, userInput);

        return new AutoCorrectionRangeLongDecorator(validationStrategy, 0L, 0L);
    }


    private void layout(ViewElementLayoutStrategy layoutStrategy) {
        layoutStrategy.add(this.label, this.numberField);
    }


    @Override
    public void update() {
        this.numberField.setValue(userInput.getValue());
    }


    @Override
    public void onRevalidate() {
        if (numberField.isShowing()) {
            numberField.forceValidation();
        }
    }


    protected NumberField getNumberField() {
        return numberField;
    }


    private static class IntegerValidationStrategy implements ValidationStrategy {

        private final InputValidator<Integer> validator;
        private final IntegerInput userInput;


        public IntegerValidationStrategy(InputValidator<Integer> validator,
                IntegerInput userInput) {
            this.validator = validator;
            this.userInput = userInput;
        }


        @Override
        public boolean isValid(String valueString) {
            // After this replacement "1,5" becomes "1.5", which Integer.parseInt rejects, so
            // decimal input is invalid.
            valueString = valueString.replace(',', '.');
            // Empty text and partial entries such as "-" are invalid, and getErrorMessage returns
            // an empty message for them.
            if (valueString.isEmpty() || StringUtils.equalsAny(valueString, ".", "-", "-.")) {
                return false;
            }
            try {
                // Also rejects values outside int range, for example "3000000000".
                Integer.parseInt(valueString);
            } catch (Exception e) {
                return false;
            }
            // The input's default is passed to PrimitiveUtils.parseInteger as its fallback.
            return this.validator.isValid(PrimitiveUtils.parseInteger(valueString, this.userInput.
                    getDefaultValue()));
        }


        @Override
        public String getErrorMessage(String valueString) {
            valueString = valueString.replace(',', '.');
            if (valueString.isEmpty() || StringUtils.equalsAny(valueString, ".", "-", "-.")) {
                return "";
            }
            try {
                Integer.parseInt(valueString);
            } catch (Exception e) {
                // Returned for text that is not a plain integer, for example "abc" or "2.5".
                return "Not a Number";
            }
            return this.validator.
                    getMessage(PrimitiveUtils.parseInteger(valueString, this.userInput.
                            getDefaultValue()));
        }
    }

    private class SetIntegerValueListener implements ActionListener {

        private final IntegerInput userInput;


        public SetIntegerValueListener(IntegerInput userInput) {
            this.userInput = userInput;
        }


        @Override
        public void actionPerformed(ActionEvent e) {
            // Parses the field's raw text rather than its value, with the input's default as the
            // fallback.
            this.userInput.setValue(PrimitiveUtils.parseInteger(numberField.getText(), this.
                    userInput.getDefaultValue()));
        }
    }
}
