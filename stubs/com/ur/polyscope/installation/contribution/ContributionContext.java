// Stand-in for PolyScope: where the provider of contributions is set.
package com.ur.polyscope.installation.contribution;

public interface ContributionContext {

    void setContributionProvider(ContributionProvider contributionProvider);
}
