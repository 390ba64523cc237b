/*
 * Shows a StringInput as a plain text field created by the layout. A document listener checks each
 * edit against the input's validator. update() copies the input's value into the field, and
 * onRevalidate() re-runs that check only while the field is displayed.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.Revalidatable;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.swing.validation.ValidationDocumentListener;
import com.ur.swing.validation.ValidationStrategy;

import javax.swing.JTextField;

public class TextFieldView implements ViewElement, Revalidatable.RevalidateListener {

	private final ValidationDocumentListener validationListener;
	private final String label;
	private final StringInput userInput;
	private final JTextField textField;

	public TextFieldView(ViewElementLayoutStrategy layout, String label, StringInput stringInput) {
		this.label = label;
		this.userInput = stringInput;
		textField = layout.createTextField(stringInput);
		// The strategy asks userInput for its validator on every check instead of keeping one, so
		// it always uses the validator the input holds at that moment.
		validationListener = new ValidationDocumentListener(textField, new ValidationStrategy() {
			@Override
			public boolean isValid(String s) {
				return userInput.getValidator().isValid(s);
			}

			@Override
			public String getErrorMessage(String s) {
				return userInput.getValidator().getMessage(s);
			}
		});
		init(stringInput.id);
		layout(layout);
		// Registered last, so a revalidation request never reaches a view that is only partly
		// built.
		stringInput.setRevalidateListener(this);
	}

	private void init(String id) {
		textField.setFocusable(false);
		textField.setName(id + ".InstallationNodeView");
		textField.getDocument().addDocumentListener(validationListener);
	}

	private void layout(ViewElementLayoutStrategy layout) {
		layout.add(label, textField);
	}

	@Override
	public void update() {
		textField.setText(userInput.getValue());
	}

	@Override
	public void onRevalidate() {
		if (textField.isShowing()) {
			validationListener.update();
		}
	}
}
