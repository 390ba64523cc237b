/*
 * Builds a ViewElement laid out by the layout strategy it is given.
 */
package com.ur.polyscope.installation.internal.urcapdriver.common;

public interface WidgetBuilder {

    public ViewElement create(ViewElementLayoutStrategy layoutStrategy);

}
