// Stand-in for PolyScope's URCap API: thrown when a range or its default value is invalid.
package com.ur.urcap.api.contribution.driver.general.userinput.enterableinput;

public class InvalidUserInputRange extends RuntimeException {

    public InvalidUserInputRange(String message) {
        super(message);
    }
}
