/*
 * Adapts the shared IP-address validator to the URCap InputValidator interface, so validity checks
 * and error messages both come from one static IpAddressValidator instance.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.swing.validation.IpAddressValidator;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public class IpAddressInputValidator implements InputValidator<String> {

	private static final IpAddressValidator VALIDATOR = new IpAddressValidator();

	@Override
	public boolean isValid(String input) {
		return VALIDATOR.isValid(input);
	}

	@Override
	public String getMessage(String input) {
		return VALIDATOR.getErrorMessage(input);
	}
}
