// Stand-in for PolyScope's URCap API: makes keyboards.
package com.ur.urcap.api.domain.userinteraction.keyboard;

public interface KeyboardInputFactory {

    KeyboardTextInput createStringKeyboardInput();
}
