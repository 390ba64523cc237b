// Stand-in for PolyScope's URCap API: thrown when elements of a combo box share an id.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

public class DuplicateElementID extends RuntimeException {

    public DuplicateElementID(String message) {
        super(message);
    }
}
