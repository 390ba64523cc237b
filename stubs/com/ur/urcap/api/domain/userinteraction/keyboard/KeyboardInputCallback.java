// Stand-in for PolyScope's URCap API: gets what the user entered on a keyboard.
package com.ur.urcap.api.domain.userinteraction.keyboard;

public abstract class KeyboardInputCallback<T> {

    public abstract void onOk(T value);
}
