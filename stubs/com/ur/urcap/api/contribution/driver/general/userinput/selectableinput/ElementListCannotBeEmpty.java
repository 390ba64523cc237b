// Stand-in for PolyScope's URCap API: thrown when a combo box has no elements.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

public class ElementListCannotBeEmpty extends RuntimeException {

    public ElementListCannotBeEmpty(String message) {
        super(message);
    }
}
