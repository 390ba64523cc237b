// Stand-in for PolyScope: how a combo box shows its items.
package com.ur.swing;

import javax.swing.Icon;

public interface RenderingStrategy {

    String getText(Object value);

    Icon getIcon(Object value);

    boolean hasError(Object value);
}
