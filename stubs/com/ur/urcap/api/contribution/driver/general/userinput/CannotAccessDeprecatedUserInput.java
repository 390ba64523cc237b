// Stand-in for PolyScope's URCap API: thrown when a deprecated user input is read.
package com.ur.urcap.api.contribution.driver.general.userinput;

public class CannotAccessDeprecatedUserInput extends RuntimeException {

    public CannotAccessDeprecatedUserInput(String message) {
        super(message);
    }
}
