// Stand-in for PolyScope's URCap API: hears a user input's new value.
package com.ur.urcap.api.contribution.driver.general.userinput;

public interface ValueChangedListener<T> {

    void onValueChanged(T value);
}
