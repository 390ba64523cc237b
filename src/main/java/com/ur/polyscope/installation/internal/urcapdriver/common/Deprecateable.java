/*
 * Lets an input be marked deprecated through a single call.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

public interface Deprecateable {
	void deprecate();
}
