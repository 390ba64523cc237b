// Stand-in for PolyScope's URCap API: PolyScope's user interface.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.userinteraction.UserInteraction;

public interface UserInterfaceAPI {

    UserInteraction getUserInteraction();
}
