// Stand-in for PolyScope: gives the contributions of URCaps.
package com.ur.polyscope.installation.contribution;

import java.util.List;

public interface ContributionProvider {

    List<Object> getContributions();
}
