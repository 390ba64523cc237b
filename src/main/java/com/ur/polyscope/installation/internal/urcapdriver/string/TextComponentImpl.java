/*
 * Holds the label, icon and text of a text component and builds a LabelView for it. Setters store
 * the new value at once and then notify the current change listener later through
 * SwingUtil.invokeLater, so the getters show a change before the view does.
 */
package com.ur.polyscope.installation.internal.urcapdriver.string;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.contribution.driver.general.userinput.TextComponent;

import javax.swing.Icon;

public class TextComponentImpl implements TextComponent, WidgetBuilder {
	private final String label;
	private Icon icon;
	private String text;

	/**
	 * Starts as a listener whose methods do nothing, so setters called before any LabelView exists
	 * notify no one; LabelView replaces it.
	 */
	ChangeListener changeListener = new ChangeListener();

	public TextComponentImpl(String label, Icon icon, String text) {
		this.label = label;
		this.icon = icon;
		this.text = text;
	}

	public void setIcon(final Icon icon) {
		this.icon = icon;

		SwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
				changeListener.onIconChange(icon);
			}
		});
	}

	public void setText(@NotNull final String text) {
		this.text = text;

		SwingUtil.invokeLater(new Runnable() {
			@Override
			public void run() {
				changeListener.onTextChange(text);
			}
		});
	}

	public String getText() {
		return text;
	}

	public Icon getIcon() {
		return icon;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Only one listener is kept, so building a second view replaces the first view's listener.
	 */
	public void setChangeListener(ChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public ViewElement create(ViewElementLayoutStrategy layout) {
		return new LabelView(layout, this);
	}

	public static class ChangeListener {
		public void onTextChange(String text) {
		}

		public void onIconChange(Icon icon) {
		}
	}
}
