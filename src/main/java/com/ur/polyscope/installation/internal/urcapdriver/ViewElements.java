/*
 * Read-only view of a driver view's content: description text, widget builders in display order,
 * key lookup and an emptiness check.
 */
package com.ur.polyscope.installation.internal.urcapdriver;

import com.ur.polyscope.installation.internal.urcapdriver.common.WidgetBuilder;

public interface ViewElements {
   String getDescriptionText();
   Iterable<WidgetBuilder> getWidgetBuilders();
   boolean containsKey(String key);
   boolean isEmpty();
}
