// Stand-in for PolyScope's URCap API: an integer entered in a number field.
package com.ur.urcap.api.contribution.driver.general.userinput.enterableinput;

import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public interface IntegerUserInput extends UserInput<Integer> {

    void setErrorValidator(InputValidator<Integer> validator);
}
