// Stand-in for PolyScope: makes its widgets.
package com.ur.swing;

import com.ur.swing.number.NumberField;

import java.awt.event.ActionListener;

public class WidgetFactory {

    public NumberField createNumberField(ActionListener listener) {
        return new NumberField(listener);
    }
}
