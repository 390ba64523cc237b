// Stand-in for PolyScope's URCap API: a checkbox.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;

public interface BooleanUserInput extends UserInput<Boolean> {
}
