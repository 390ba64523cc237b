// Stand-in for PolyScope: turns the number the user entered into the field's value.
package com.ur.swing.units;

public interface ValueConverter {

    ValueConverter INTEGER_CONVERTER = number -> (int) Math.round(number);

    Number toValue(double number);
}
