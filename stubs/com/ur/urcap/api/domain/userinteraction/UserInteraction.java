// Stand-in for PolyScope's URCap API: the interaction with the user.
package com.ur.urcap.api.domain.userinteraction;

import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

public interface UserInteraction {

    KeyboardInputFactory getKeyboardInputFactory();
}
