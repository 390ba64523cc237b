/*
 * Places labelled components and creates the number, text and label widgets a view shows; the
 * number views here ask it for a NumberField wired to their action listener, then add that field
 * under a label.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

import com.ur.swing.number.NumberField;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

public interface ViewElementLayoutStrategy {

    public void setHeader(String headerText);


    public void setHeader(String headerText, Icon logo);


    public void add(String label, JComponent component);


    public void finalizeLayout();


    public NumberField createNumberField(ActionListener actionListener);


    public JTextField createTextField(final AbstractUserInput<String> userInput);


    public JLabel createLabel(String text, Icon icon);

}
