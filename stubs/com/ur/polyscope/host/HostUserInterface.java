// Stand-in for PolyScope: the user interface it gives a URCap's view, with the keyboard for texts.
package com.ur.polyscope.host;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

public class HostUserInterface implements ViewAPIProvider, UserInterfaceAPI, UserInteraction, KeyboardInputFactory {

    @Override
    public UserInterfaceAPI getUserInterfaceAPI() {
        return this;
    }

    @Override
    public UserInteraction getUserInteraction() {
        return this;
    }

    @Override
    public KeyboardInputFactory getKeyboardInputFactory() {
        return this;
    }

    @Override
    public KeyboardTextInput createStringKeyboardInput() {
        return new KeyboardTextInput();
    }
}
