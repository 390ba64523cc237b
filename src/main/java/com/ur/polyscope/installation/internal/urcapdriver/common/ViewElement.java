/*
 * A widget that refreshes what it shows from its backing input when update is called.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

public interface ViewElement {

    void update();
}
