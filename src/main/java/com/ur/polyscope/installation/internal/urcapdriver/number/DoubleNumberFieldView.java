/*
 * Shows a DoubleInput as a NumberField. The constructor gets the field from the layout strategy
 * with a SetDoubleValue listener that writes the field's value back to the input. It then
 * configures formatting and validation, adds the field under its label, and registers itself as
 * the input's revalidate listener. update pushes the stored value into the field, and onRevalidate
 * re-runs validation when the field is on screen.
 */
package com.ur.polyscope.installation.internal.urcapdriver.number;

import com.ur.lang.DecimalFormatFactory;
import com.ur.lang.PrimitiveUtils;
import com.ur.lang.StringUtils;
import com.ur.polyscope.installation.internal.urcapdriver.common.Revalidatable;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberField;
import com.ur.swing.number.NumberFieldBorderable;
import com.ur.swing.validation.AutoCorrectionRangeDecorator;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DoubleNumberFieldView implements ViewElement, Revalidatable.RevalidateListener {

    private final String label;

    private final DoubleInput userInput;

    private NumberField numberField;


    public DoubleNumberFieldView(ViewElementLayoutStrategy layoutStrategy,
            String label,
            String unit,
            Mode mode,
            DoubleInput userInput) {

        this.label = label;
        this.userInput = userInput;
        // The field must exist before init and layout configure it and before this view registers
        // for revalidation, since onRevalidate uses it.
        this.numberField = layoutStrategy.createNumberField(new SetDoubleValue(userInput));

        init(userInput, unit, mode);
        layout(layoutStrategy);

        this.userInput.setRevalidateListener(this);
    }


    private void init(DoubleInput userInput, final String unit, final Mode mode) {
        this.numberField.setValueConverter(NumberFieldBorderable.DUMMY_CONVERTER);

        this.numberField.setFocusable(false);
        this.numberField.setName(userInput.id + ".InstallationNodeView");

        this.numberField.setUnit(unit);
        this.numberField.setMode(mode);
        // Shows one to four decimals with half-even rounding, so 2 appears as 2.0 and 1.23456 as
        // 1.2346.
        this.numberField.setFormat(DecimalFormatFactory.createHalfEvenDecimalFormat("#0.0###"));

        this.numberField.setErrorValidationStrategy(adaptValidator(userInput));
    }


    private AutoCorrectionRangeDecorator adaptValidator(DoubleInput userInput) {
        DoubleRangeValidator validationStrategy =
                new DoubleRangeValidator(userInput.getValidator());

        return new AutoCorrectionRangeDecorator(validationStrategy, 0.0, 0.0);
    }


    private void layout(ViewElementLayoutStrategy layoutStrategy) {
        layoutStrategy.add(this.label, this.numberField);
    }


    @Override
    public void update() {
        this.numberField.setValue(this.userInput.getValue());
    }


    protected NumberField getNumberField() {
        return numberField;
    }


    @Override
    public void onRevalidate() {
        // A field that is not on screen is not validated.
        if (numberField.isShowing()) {
            numberField.forceValidation();
        }
    }


    private static class DoubleRangeValidator implements ValidationStrategy {

        private final InputValidator<Double> validator;


        public DoubleRangeValidator(InputValidator<Double> validator) {
            this.validator = validator;
        }


        @Override
        public boolean isValid(String valueString) {
            // Commas count as decimal separators, so "1,5" is checked as 1.5.
            valueString = valueString.replace(',', '.');
            // Empty text and partial entries such as "-" or "-." are invalid here, and
            // getErrorMessage returns an empty message for them.
            if (valueString.isEmpty() || StringUtils.equalsAny(valueString, ".", "-", "-.")) {
                return false;
            }
            try {
                // This parse only rejects non-numeric text such as "abc"; the range check uses the
                // value from PrimitiveUtils.parseDouble below.
                Double.parseDouble(valueString);
            } catch (Exception e) {
                return false;
            }

            return this.validator.isValid(PrimitiveUtils.parseDouble(valueString));
        }


        @Override
        public String getErrorMessage(String valueString) {
            valueString = valueString.replace(',', '.');
            if (valueString.isEmpty() || StringUtils.equalsAny(valueString, ".", "-", "-.")) {
                return "";
            }
            try {
                Double.parseDouble(valueString);
            } catch (Exception e) {
                // Returned for text that Double.parseDouble rejects, for example "1.2.3".
                return "Not a Number";
            }
            return this.validator.getMessage(PrimitiveUtils.parseDouble(valueString));
        }
    }

    private class SetDoubleValue implements ActionListener {

        private final DoubleInput userInput;


        public SetDoubleValue(DoubleInput userInput) {
            this.userInput = userInput;
        }


        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Uses the field's parsed value rather than its text, and expects that value to be a
            // Double.
            userInput.setValue((Double) DoubleNumberFieldView.this.numberField.getValue());
        }
    }
}
