/*
 * Keeps a label and a boolean input so that each create call can build a check box element placed
 * by the given layout strategy.
 */
package com.ur.polyscope.installation.internal.urcapdriver.bool;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;

public class CheckBoxBuilder implements WidgetBuilder {

  private final String label;
  private final BooleanInput input;

  public CheckBoxBuilder(String label, BooleanInput input) {
    this.label = label;
    this.input = input;
  }

  @Override
  public ViewElement create(ViewElementLayoutStrategy layoutStrategy) {
    // Every call builds a new element, so repeated calls give separate check boxes that all share
    // the same input.
    return new CheckBoxElement(layoutStrategy, label, input);
  }
}
