/*
 * Exposes an input's identifier and its data-model storage key.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

public interface HasID {
	String getId();
	String getModelId();
}
