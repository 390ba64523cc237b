// Stand-in for PolyScope's URCap API: what PolyScope gives a URCap's view.
package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.UserInterfaceAPI;

public interface ViewAPIProvider {

    UserInterfaceAPI getUserInterfaceAPI();
}
