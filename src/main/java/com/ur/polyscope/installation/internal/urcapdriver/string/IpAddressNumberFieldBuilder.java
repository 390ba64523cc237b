/*
 * Holds a label and a StringInput, and each time the layout calls create it builds a new
 * IpAddressNumberFieldView over them, so every view made this way writes to the same input.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;

/**
 * SwingBuilder for NumberFields
 */
public class IpAddressNumberFieldBuilder implements WidgetBuilder {

	private final StringInput input;

	private final String label;

	public IpAddressNumberFieldBuilder(String label, StringInput stringInput) {
		this.label = label;
		this.input = stringInput;
	}

	@Override
	public ViewElement create(ViewElementLayoutStrategy layout) {
		return new IpAddressNumberFieldView(layout, label, input);
	}
}
