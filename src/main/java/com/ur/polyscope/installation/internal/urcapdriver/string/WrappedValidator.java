/*
 * Adapts a URCap InputValidator<String> to the Swing ValidationStrategy interface by forwarding
 * each validity check and mapping getMessage to getErrorMessage.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.swing.validation.ValidationStrategy;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public class WrappedValidator implements ValidationStrategy {
	private final InputValidator<String> validator;

	public WrappedValidator(InputValidator<String> validator) {
		this.validator = validator;
	}

	@Override
	public boolean isValid(String s) {
		return validator.isValid(s);
	}

	@Override
	public String getErrorMessage(String s) {
		return validator.getMessage(s);
	}
}
