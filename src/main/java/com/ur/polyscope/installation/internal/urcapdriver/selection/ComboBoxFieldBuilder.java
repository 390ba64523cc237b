/*
 * Produces labelled combo box views for a selection input. Each create call builds a new
 * ComboBoxFieldView bound to the input's current user-input object and placed by the given layout
 * strategy.
 */
package com.ur.polyscope.installation.internal.urcapdriver.selection;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;

public class ComboBoxFieldBuilder<T> implements WidgetBuilder {

	private final String label;
	private final ComboBoxInput selectionInput;

	public ComboBoxFieldBuilder(String label, ComboBoxInput<T> selectionInput) {
		this.label = label;
		this.selectionInput = selectionInput;
	}

	@Override
	public ViewElement create(ViewElementLayoutStrategy layoutStrategy) {
		return new ComboBoxFieldView(layoutStrategy, label, selectionInput.getUserInput());
	}
}
