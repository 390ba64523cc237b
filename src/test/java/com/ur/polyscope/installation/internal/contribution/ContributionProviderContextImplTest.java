/*
 * Checks that the contribution provider starts with an empty list and, once a provider is set
 * through the ContributionContext, returns that provider's list.
 */
package com.ur.polyscope.installation.internal.contribution;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ur.polyscope.installation.contribution.ContributionContext;
import com.ur.polyscope.installation.contribution.ContributionProvider;
import com.ur.polyscope.installation.internal.PolyScopeTestBase;

import java.util.List;

import org.junit.jupiter.api.Test;

class ContributionProviderContextImplTest extends PolyScopeTestBase {

    @Test
    void theContextHandsOnItsProvidersContributions() throws Exception {
        start();
        ContributionProvider contributions = builder.get(ContributionProvider.class);
        assertEquals(List.of(), contributions.getContributions());

        // The provider fetched earlier sees the change because context and provider are one
        // object.
        builder.get(ContributionContext.class).setContributionProvider(() -> List.of("gripper node"));
        assertEquals(List.of("gripper node"), contributions.getContributions());
    }
}
