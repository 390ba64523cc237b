// Stand-in for PolyScope's URCap API: a decimal number entered in a number field.
package com.ur.urcap.api.contribution.driver.general.userinput.enterableinput;

import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public interface DoubleUserInput extends UserInput<Double> {

    void setErrorValidator(InputValidator<Double> validator);
}
