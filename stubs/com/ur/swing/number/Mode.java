// Stand-in for PolyScope: what a number field takes, which decides the keypad PolyScope shows for it.
package com.ur.swing.number;

public enum Mode {
    INTEGER,
    DECIMAL,
    IP_ADDRESS
}
