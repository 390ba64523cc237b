/*
 * Keeps a string user input in the DataModel. The base class handles ids, validation and error
 * handling, while this class supplies the storage postfix and reads and writes the raw value.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.urcaps.ConsoleLoggerExceptionHandler;
import com.ur.polyscope.urcaps.ExceptionHandler;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.StringUserInput;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public class StringInput extends AbstractUserInput<String> implements StringUserInput {

	public StringInput(final String id, final String defaultValue, final DataModel model, final ExceptionHandler handler, final ConsoleLoggerExceptionHandler log) {
		super(id, defaultValue, model, handler, log);
	}

	public StringInput(final String id, final String defaultValue, final DataModel model, final InputValidator<String> validator, final ExceptionHandler handler, final ConsoleLoggerExceptionHandler log) {
		super(id, defaultValue, model, validator, handler, log);
	}

	@Override
	protected String postfixModelId() {
		return "_s";
	}

	@Override
	protected String doGetValue() {
		// The default is prefixed too, so a missing entry reads back as the plain default: default
		// "abc" becomes "$abc", then "abc" after stripping.
		final String defaultValue = "$" + getDefaultValue();

		// Values are stored in the model with a "$" prefix, which is stripped again here

		String result = getModel().get(getModelId(), defaultValue);
		// A stored value without the prefix is returned unchanged, and null passes through as
		// null.
		if (result != null && result.startsWith("$")) {
			result = result.substring(1);
		}
		return result;
	}

	@Override
	public void doSetValue(final String value) {
		getModel().set(getModelId(), "$" + value);
	}
}
