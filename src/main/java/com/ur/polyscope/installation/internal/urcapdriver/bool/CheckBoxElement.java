/*
 * Swing check box bound to a BooleanInput. The constructor builds the box, hands it to the layout
 * strategy and attaches a click listener. A click writes the box state into the input and then
 * shows the value the input reports. update() refreshes the box from the input.
 */
package com.ur.polyscope.installation.internal.urcapdriver.bool;

import com.ur.polyscope.installation.internal.urcapdriver.common.AbstractUserInput;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class CheckBoxElement implements ViewElement {

  private final BooleanInput userInput;

  private JCheckBox checkBox;

  public CheckBoxElement(
      ViewElementLayoutStrategy layoutStrategy, String label, BooleanInput userInput) {
    this.userInput = userInput;
    // init must run first because layout and addListeners both use the checkBox field, which is
    // null until init sets it.
    init(userInput.id, label);
    layout(layoutStrategy);
    addListeners(userInput);
  }

  private void init(String id, String label) {
    checkBox = new JCheckBox();
    // The component name is built from the input id, so id "grip" gives
    // "grip.InstallationNodeView".
    checkBox.setName(id + ".InstallationNodeView");
    checkBox.setText(label);
  }

  private void layout(ViewElementLayoutStrategy layoutStrategy) {
    layoutStrategy.add("", checkBox);
  }

  private void addListeners(BooleanInput userInput) {
    checkBox.addActionListener(new UpdateDataModelOnClick(userInput, checkBox));
  }

  @Override
  public void update() {
    checkBox.setSelected(userInput.getValue());
  }

  /**
   * Static nested class that works only on the input and box it is given.
   */
  private static class UpdateDataModelOnClick implements ActionListener {
    private final AbstractUserInput<Boolean> userInput;
    private final JCheckBox checkBox;

    public UpdateDataModelOnClick(
        AbstractUserInput<Boolean> userInput,
        JCheckBox checkBox) {
      this.userInput = userInput;
      this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      userInput.setValue(checkBox.isSelected());
      // Reads the value back after writing it, so the box shows what the input now holds rather
      // than only the raw click state.
      checkBox.setSelected(userInput.getValue());
    }
  }
}
