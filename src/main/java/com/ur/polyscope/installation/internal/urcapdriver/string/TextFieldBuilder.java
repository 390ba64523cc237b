/*
 * Holds a label and a StringInput and builds a new TextFieldView over them each time the layout
 * calls create, so several views may share one input.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;

/**
 * Builder for the TextField widget
 */
public class TextFieldBuilder implements WidgetBuilder {

	private final StringInput input;

	private final String label;

	public TextFieldBuilder(String label, StringInput input) {
		this.label = label;
		this.input = input;
	}

	@Override
	public ViewElement create(ViewElementLayoutStrategy layout) {
		return new TextFieldView(layout, label, input);
	}
}
