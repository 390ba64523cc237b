/*
 * Checks that a value lies within an inclusive min-max range, reporting failures through a text
 * resource. A static helper checks a default value and its bounds before they are used, throwing
 * InvalidUserInputRange on bad settings.
 */
package com.ur.polyscope.installation.internal.urcapdriver.number;

import com.ur.polyscope.installation.internal.TextResource;
import com.ur.urcap.api.contribution.driver.general.userinput.enterableinput.InvalidUserInputRange;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public class RangeValidator<T extends Comparable> implements InputValidator<T> {

	private final T min;
	private final T max;
	private final String unit;
	private final TextResource textResource;

	public static <T extends Number> void validateMinMaxRange(T defaultValue, T minValue, T maxValue) {
		if (minValue.doubleValue() > maxValue.doubleValue()) {
			throw new InvalidUserInputRange("Minimum value must be less than maximum value");
		}
		// Bounds are inclusive and compared as doubles: with range 0..5, a default of 5 passes and
		// 5.01 throws.
		if (defaultValue.doubleValue() < minValue.doubleValue() || defaultValue.doubleValue() > maxValue.doubleValue()) {
			throw new InvalidUserInputRange("Initial value must be between " + minValue + " and " + maxValue);
		}
	}

	public RangeValidator(T min, T max, String unit, TextResource textResource) {
		this.min = min;
		this.max = max;
		this.unit = unit;
		this.textResource = textResource;
	}

	@Override
	public boolean isValid(T value) {
		// A value equal to either min or max is valid.
		return min.compareTo(value) <= 0 && max.compareTo(value) >= 0;
	}

	@Override
	public String getMessage(T value) {
		// The message never uses the rejected value, and it needs min and max to be Numbers for
		// these casts.
		return textResource.valueOutOfRange(((Number) min), unit, ((Number) max));
	}
}
