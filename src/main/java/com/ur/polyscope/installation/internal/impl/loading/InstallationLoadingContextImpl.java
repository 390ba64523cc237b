/*
 * Holds the shared flag telling whether an installation load is in progress, read by isLoading and
 * written through setLoading.
 */
package com.ur.polyscope.installation.internal.impl.loading;

import com.ur.polyscope.installation.loading.InstallationLoadingContext;

import javax.inject.Singleton;

/**
 * Default implementation of {@link InstallationLoadingContext}
 */
@Singleton
public class InstallationLoadingContextImpl implements InstallationLoadingContext {
	private boolean isLoading;

	@Override
	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

}
