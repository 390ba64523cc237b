// Stand-in for PolyScope's URCap API: a combo box of elements.
package com.ur.urcap.api.contribution.driver.general.userinput.selectableinput;

import com.ur.urcap.api.contribution.driver.general.userinput.UserInput;

public interface SelectableUserInput<T> extends UserInput<T> {
}
