/*
 * Holds the label, unit, mode and DoubleInput for one number field and, on each create call,
 * builds a new DoubleNumberFieldView in the given layout strategy; every view it creates shares
 * the same input object.
 */
package com.ur.polyscope.installation.internal.urcapdriver.number;

import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElement;
import com.ur.polyscope.installation.internal.urcapdriver.common.ViewElementLayoutStrategy;
import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;
import com.ur.swing.number.Mode;

public class DoubleNumberFieldBuilder implements WidgetBuilder {

    private final String label;
    private final String unit;
    private final Mode mode;
    private final DoubleInput input;


    public DoubleNumberFieldBuilder(String label, String unit, Mode mode, DoubleInput input) {
        this.label = label;
        this.unit = unit;
        this.mode = mode;
        this.input = input;
    }


    @Override
    public ViewElement create(ViewElementLayoutStrategy layoutStrategy) {
        return new DoubleNumberFieldView(layoutStrategy, label, unit, mode, input);
    }
}
