/*
 * Holds an optional ContributionProvider and forwards contribution requests to it, so the class
 * acts both as the settable context and as a provider itself.
 */
package com.ur.polyscope.installation.internal.contribution;

import com.ur.polyscope.installation.contribution.ContributionContext;
import com.ur.polyscope.installation.contribution.ContributionProvider;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContributionProviderContextImpl implements ContributionProvider, ContributionContext {

    private ContributionProvider contributionProvider;
    
    @Inject
    public ContributionProviderContextImpl() {
        // empty constructor
    }
    
    @Override
    public void setContributionProvider(ContributionProvider contributionProvider) {
        this.contributionProvider = contributionProvider;
    }

    @Override
    public List<Object> getContributions() {
        if(contributionProvider == null) {
            // With no provider set, an immutable empty list is returned instead of null, so
            // callers can iterate without a check.
            return Collections.emptyList();
        }
        return contributionProvider.getContributions();
    }
}
