/*
 * Renders a TextComponentImpl as a label. The constructor creates and places the label from the
 * component's current label, text and icon. It then replaces the component's change listener, so
 * later setText and setIcon calls on the component update this label.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;

import javax.swing.Icon;
import javax.swing.JLabel;

public class LabelView implements ViewElement {


	private JLabel widget;

	public LabelView(ViewElementLayoutStrategy layout, TextComponentImpl text) {
		init(layout, text);
		addListeners(text);
	}

	private void init(ViewElementLayoutStrategy layout, TextComponentImpl text) {
		widget = layout.createLabel(text.getText(), text.getIcon());
		layout.add(text.getLabel(), widget);
	}

	private void addListeners(TextComponentImpl text) {
		text.setChangeListener(new UpdateTextOnChange(widget));
	}

	@Override
	public void update() {
		// No data changes here
	}

	/**
	 * Copies each change straight onto the label; the component calls these methods through
	 * SwingUtil.invokeLater.
	 */
	private static class UpdateTextOnChange extends TextComponentImpl.ChangeListener {
		private final JLabel widget;

		public UpdateTextOnChange(JLabel widget) {
			this.widget = widget;
		}

		@Override
		public void onTextChange(String text) {
			widget.setText(text);
		}

		@Override
		public void onIconChange(Icon icon) {
			widget.setIcon(icon);
		}
	}
}
