/*
 * Lets an owner be told when an input's validation rules change.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

public interface Revalidatable {
	void setRevalidateListener(RevalidateListener listener);

	interface RevalidateListener {
		void onRevalidate();
	}
}
