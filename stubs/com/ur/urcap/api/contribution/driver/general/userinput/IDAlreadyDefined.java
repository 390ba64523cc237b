// Stand-in for PolyScope's URCap API: thrown when an id is registered twice.
package com.ur.urcap.api.contribution.driver.general.userinput;

public class IDAlreadyDefined extends RuntimeException {

    public IDAlreadyDefined(String message) {
        super(message);
    }
}
