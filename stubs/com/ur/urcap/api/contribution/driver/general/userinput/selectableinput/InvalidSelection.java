// Stand-in for PolyScope's URCap API: thrown when the selection is not an element of the combo box.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

public class InvalidSelection extends RuntimeException {

    public InvalidSelection(String message) {
        super(message);
    }
}
