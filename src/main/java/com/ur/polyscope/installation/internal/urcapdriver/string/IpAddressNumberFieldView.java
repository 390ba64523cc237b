/*
 * Shows a StringInput as an IP-address number field. The constructor creates the field through the
 * layout, passing a listener that writes the field text back into the input when an action fires.
 * It then sets the field's name, mode and validation, adds the field to the layout and registers
 * itself for revalidation. update() pushes the input's value into the field, and onRevalidate()
 * re-runs validation only while the field is on screen.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.Revalidatable;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.number.Mode;
import com.ur.swing.number.NumberField;
import com.ur.swing.validation.AutoCorrectionRangeDecorator;
import com.ur.swing.validation.ValidationStrategy;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class IpAddressNumberFieldView implements ViewElement, Revalidatable.RevalidateListener {

	private final NumberField numberField;

	private final String label;

	private final StringInput input;

	public IpAddressNumberFieldView(ViewElementLayoutStrategy layout, String label, StringInput input) {
		this.label = label;
		this.input = input;
		numberField = layout.createNumberField(new SetIpAddressValueListener(input));
		init(input.id);
		layout(layout);
		// Registered last, so a revalidation request can only reach a view whose field is fully
		// set up.
		this.input.setRevalidateListener(this);
	}

	private void init(String id) {
		numberField.setFocusable(false);
		numberField.setName(id + ".InstallationNodeView");
		numberField.setMode(Mode.IP_ADDRESS);
		// The input's validator is read once here and wrapped as the field's only error strategy,
		// so the input must already hold its validator when the view is built.
		numberField.setErrorValidationStrategy(new ValidationStrategy[]{adaptValidator(input.getValidator())});
	}

	private AutoCorrectionRangeDecorator adaptValidator(final InputValidator<String> validator) {
		final ValidationStrategy validationStrategy = new WrappedValidator(validator);
		return new AutoCorrectionRangeDecorator(validationStrategy, 0.0, 0.0);
	}

	private void layout(ViewElementLayoutStrategy layout) {
		layout.add(label, numberField);
	}

	@Override
	public void update() {
		numberField.setText(input.getValue());
	}

	@Override
	public void onRevalidate() {
		if (numberField.isShowing()) {
			numberField.forceValidation();
		}
	}

	private class SetIpAddressValueListener implements ActionListener {
		private final StringInput userInput;

		public SetIpAddressValueListener(StringInput userInput) {
			this.userInput = userInput;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			userInput.setValue(numberField.getText());
		}

	}
}
