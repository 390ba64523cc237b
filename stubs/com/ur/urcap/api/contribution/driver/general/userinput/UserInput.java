// Stand-in for PolyScope's URCap API: an input the user sets on a driver's installation screen.
package com.ur.urcap.api.contribution.driver.general.userinput;

public interface UserInput<T> {

    T getValue();

    void setValueChangedListener(ValueChangedListener<T> listener);
}
