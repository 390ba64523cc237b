// Stand-in for PolyScope's URCap API: thrown when more elements are registered than the screen holds.
package com.ur.urcap.api.contribution.driver.general.userinput;

public class TooManyUserInputsRegistered extends RuntimeException {

    public TooManyUserInputsRegistered(String message) {
        super(message);
    }
}
