// Stand-in for PolyScope: number field constants.
package com.ur.swing.number;

import com.ur.swing.units.ValueConverter;

public interface NumberFieldBorderable {

    /** Keeps the entered number as it is. */
    ValueConverter DUMMY_CONVERTER = number -> number;
}
